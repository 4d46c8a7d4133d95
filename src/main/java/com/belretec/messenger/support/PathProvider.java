/*
 * Change notifier that can also supply an android.graphics.Path through getPath.
 */
package com.belretec.messenger.support;

import android.graphics.Path;

public interface PathProvider extends ChangeNotifier {
    Path getPath();
}
