package app.component;

import connection.ConnectionStatus;

// Stand-in for the ads SDK's provider of a status.
public interface StatusProvider {
    ConnectionStatus getStatus();
}
