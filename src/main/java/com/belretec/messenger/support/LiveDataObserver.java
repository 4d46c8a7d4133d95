/*
 * One observer class serves several LiveData streams, and the selector fixed at construction picks
 * the branch. Selectors 1, 2 and 3 copy a taken list into NameSignCache.firstItems, secondItems or
 * thirdItems. Selector 0 casts the taken value to ErrorMessage, and any other selector casts it to
 * Boolean.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity;

import java.util.ArrayList;

public final class LiveDataObserver implements Observer {
    public final int selector;


    public LiveDataObserver(int id0) {
        selector = id0;
    }

    @Override
    public final void onChanged(Object obj) {

        int id0 = selector;
        // Each emitted value must be a OneShot; anything else throws ClassCastException before the
        // selector is checked.
        OneShot it = (OneShot) obj;
        switch (id0) {
            case 0:
                ErrorMessage message = (ErrorMessage) it.take();
                break;
            case 1:

                int i = NameSignActivity.INIT_MARKER;
                ArrayList newFirstItems = (ArrayList) it.take();
                // A null list from take leaves the cached list as it was. An empty list clears it.
                if (newFirstItems != null) {
                    ArrayList arrayList = NameSignCache.firstItems;
                    // Clearing and refilling keeps the same list object, so code already holding
                    // NameSignCache.firstItems sees the new contents without re-reading the field.
                    arrayList.clear();
                    arrayList.addAll(newFirstItems);
                    break;
                }

                break;
            case 2:
                int i2 = NameSignActivity.INIT_MARKER;
                ArrayList newSecondItems = (ArrayList) it.take();
                if (newSecondItems != null) {
                    ArrayList arrayList2 = NameSignCache.secondItems;
                    arrayList2.clear();
                    arrayList2.addAll(newSecondItems);
                    break;
                }

                break;
            case 3:
                int i3 = NameSignActivity.INIT_MARKER;
                ArrayList newThirdItems = (ArrayList) it.take();
                if (newThirdItems != null) {
                    ArrayList arrayList3 = NameSignCache.thirdItems;
                    arrayList3.clear();
                    arrayList3.addAll(newThirdItems);
                    break;
                }

                break;
            default:
                Boolean flag = (Boolean) it.take();
                break;
        }
    }
}
