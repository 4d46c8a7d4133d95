/*
 * Callback that feeds a NameSignViewModel; kind 0 handles a list of NameSectionResponse items, and
 * any other kind only ends loading. For kind 0 it clears the loading flag, filters the list three
 * times and pushes the first match of each pass into the first, second and third section values.
 * Every value is wrapped in a new OneShot.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse;

import java.util.ArrayList;
import java.util.Iterator;

public final class NameSectionsHandler extends Lambda implements Function1 {
    public final int kind;
    public final NameSignViewModel viewModel;

    public NameSectionsHandler(NameSignViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                // The argument must be an ArrayList of NameSectionResponse, or this cast and the
                // ones below throw ClassCastException.
                ArrayList sections = (ArrayList) o;
                NameSignViewModel viewModel = this.viewModel;
                // Loading is cleared first, so it ends even when the list is empty and no section
                // is updated.
                viewModel.loading.updateValue(new OneShot(Boolean.FALSE));
                if (!sections.isEmpty()) {
                    // Each of the three passes keeps, in list order, the sections whose
                    // getGender() equals its string literal; only the data of the first item kept
                    // is used.
                    ArrayList firstGroup = new ArrayList();
                    Iterator iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        Object section = iterator.next();
                        if (Intrinsics.areEqual(((NameSectionResponse) section).getGender(), "")) {
                            firstGroup.add(section);
                        }
                    }
                    ArrayList secondGroup = new ArrayList();
                    Iterator iterator1 = sections.iterator();
                    while (iterator1.hasNext()) {
                        Object section = iterator1.next();
                        if (Intrinsics.areEqual(((NameSectionResponse) section).getGender(), "")) {
                            secondGroup.add(section);
                        }
                    }
                    ArrayList thirdGroup = new ArrayList();
                    Iterator iterator2 = sections.iterator();
                    while (iterator2.hasNext()) {
                        Object section = iterator2.next();
                        if (Intrinsics.areEqual(((NameSectionResponse) section).getGender(), "")) {
                            thirdGroup.add(section);
                        }
                    }
                    // A section value is pushed only when its pass matched something, so a section
                    // with no match keeps its earlier value.
                    if (!firstGroup.isEmpty()) {
                        viewModel.firstSection.updateValue(new OneShot(((NameSectionResponse) firstGroup.get(0)).getData()));
                    }
                    if (!secondGroup.isEmpty()) {
                        viewModel.secondSection.updateValue(new OneShot(((NameSectionResponse) secondGroup.get(0)).getData()));
                    }
                    if (!thirdGroup.isEmpty()) {
                        viewModel.thirdSection.updateValue(new OneShot(((NameSectionResponse) thirdGroup.get(0)).getData()));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 ignores its argument.
                this.viewModel.loading.updateValue(new OneShot(Boolean.FALSE));
                return Unit.INSTANCE;
            }
        }
    }
}
