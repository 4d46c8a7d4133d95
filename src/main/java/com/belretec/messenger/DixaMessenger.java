package com.belretec.messenger;

/**
 * Written for the build (issue 5): the chat's front door, missing from the tree. It keeps the
 * user the chat speaks for (set from the app's profile before the chat opens) and forgets that
 * user on logout. Only the members the built code calls.
 */
public final class DixaMessenger {
    public static volatile String userName;
    public static volatile String userEmail;

    private DixaMessenger() {
    }

    public static void updateUserCredentials(String name, String email) {
        userName = name;
        userEmail = email;
    }

    public static void clearUserCredentials() {
        userName = null;
        userEmail = null;
    }
}
