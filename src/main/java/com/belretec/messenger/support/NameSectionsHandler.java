package com.belretec.messenger.support;

import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.iW;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse;

import java.util.ArrayList;
import java.util.Iterator;

public final class NameSectionsHandler extends Oh0 implements iW {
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
                ArrayList sections = (ArrayList) o;
                NameSignViewModel viewModel = this.viewModel;
                viewModel.loading.c(new OneShot(Boolean.FALSE));
                if (!sections.isEmpty()) {
                    ArrayList firstGroup = new ArrayList();
                    Iterator iterator = sections.iterator();
                    while (iterator.hasNext()) {
                        Object section = iterator.next();
                        if (b90.a(((NameSectionResponse) section).getGender(), "")) {
                            firstGroup.add(section);
                        }
                    }
                    ArrayList secondGroup = new ArrayList();
                    Iterator iterator1 = sections.iterator();
                    while (iterator1.hasNext()) {
                        Object section = iterator1.next();
                        if (b90.a(((NameSectionResponse) section).getGender(), "")) {
                            secondGroup.add(section);
                        }
                    }
                    ArrayList thirdGroup = new ArrayList();
                    Iterator iterator2 = sections.iterator();
                    while (iterator2.hasNext()) {
                        Object section = iterator2.next();
                        if (b90.a(((NameSectionResponse) section).getGender(), "")) {
                            thirdGroup.add(section);
                        }
                    }
                    if (!firstGroup.isEmpty()) {
                        viewModel.firstSection.c(new OneShot(((NameSectionResponse) firstGroup.get(0)).getData()));
                    }
                    if (!secondGroup.isEmpty()) {
                        viewModel.secondSection.c(new OneShot(((NameSectionResponse) secondGroup.get(0)).getData()));
                    }
                    if (!thirdGroup.isEmpty()) {
                        viewModel.thirdSection.c(new OneShot(((NameSectionResponse) thirdGroup.get(0)).getData()));
                    }
                }
                return Wh1.a;
            }
            default: {
                this.viewModel.loading.c(new OneShot(Boolean.FALSE));
                return Wh1.a;
            }
        }
    }
}
