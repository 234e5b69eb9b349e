package androidx.emoji2.text;

// Stand-in for a mangled class the ads code only uses as a constructor marker; nothing reads it.
public final class l_2 {
}
