package com.belretec.messenger.support;

/**
 * Written (not in the first commit): the base of the innovation club list's three rows (IdeasPage,
 * FeedbackAction, ErrorsDeepLinkType), each with its icon, title and subtitle. The code names it also
 * PageBase (IdeasPage), ReportAction (the list's tap, MultiLambda2 case 7), OptionItem (MultiTypeAdapter
 * case 11) and InnovationClubListItem (the list fragment).
 */
public abstract class InnovationClubSection {
    public final int iconRes;
    public final int titleRes;
    public final int descriptionRes;

    public InnovationClubSection(int iconRes, int titleRes, int descriptionRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }
}
