/*
 * Contract for a connection client: identity, state, tags and channels, connection status checks,
 * disconnect and reset, sending a marker to a set, and setting the listener, options and token.
 */
package com.belretec.messenger.support;

import java.util.Set;
import kotlinx.coroutines.channels.Channel;

public interface SocketClient {
    Channel[] getChannels();

    String getId();

    int getState();

    Set getTags();

    void disconnect();

    boolean isClosed();

    boolean isConnecting();

    boolean isReady();

    void reset();

    void sendMessage(FragmentMarker fragmentMarker, Set set);

    void setListener(SocketListener socketListener);

    void setOptions(ImageWrapper imageWrapper);

    void setToken(String str);
}
