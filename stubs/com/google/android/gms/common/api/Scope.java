package com.google.android.gms.common.api;

// Stand-in for Play services' OAuth scope (only named in sets; none is ever made).
public final class Scope {
}
