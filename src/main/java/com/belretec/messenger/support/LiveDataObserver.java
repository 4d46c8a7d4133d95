package com.belretec.messenger.support;

import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity;

import java.util.ArrayList;

/**
 * One observer class serves several LiveData streams; selector picks the branch that handles each
 * value.
 */
public final class LiveDataObserver implements Observer {
    public final int selector;


    public LiveDataObserver(int id0) {
        selector = id0;
    }

    @Override
    public final void onChanged(Object obj) {

        int id0 = selector;
        // Every value arrives wrapped in a OneShot, and each branch reads it through take().
        OneShot it = (OneShot) obj;
        switch (id0) {
            case 0:
                ErrorMessage message = (ErrorMessage) it.take();
                break;
            // Cases 1 to 3 replace the whole contents of one NameSignCache list with the new
            // items. A null value leaves the list unchanged; an empty list clears it.
            case 1:

                int i = NameSignActivity.INIT_MARKER;
                ArrayList it2 = (ArrayList) it.take();
                if (it2 != null) {
                    ArrayList arrayList = NameSignCache.firstItems;
                    arrayList.clear();
                    arrayList.addAll(it2);
                    break;
                }

                break;
            case 2:
                int i2 = NameSignActivity.INIT_MARKER;
                ArrayList it3 = (ArrayList) it.take();
                if (it3 != null) {
                    ArrayList arrayList2 = NameSignCache.secondItems;
                    arrayList2.clear();
                    arrayList2.addAll(it3);
                    break;
                }

                break;
            case 3:
                int i3 = NameSignActivity.INIT_MARKER;
                ArrayList it4 = (ArrayList) it.take();
                if (it4 != null) {
                    ArrayList arrayList3 = NameSignCache.thirdItems;
                    arrayList3.clear();
                    arrayList3.addAll(it4);
                    break;
                }

                break;
            default:
                Boolean flag = (Boolean) it.take();
                break;
        }
    }
}
