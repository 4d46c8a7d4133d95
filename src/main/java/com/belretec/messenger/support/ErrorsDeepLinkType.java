/*
 * Defines the ERRORS InnovationClubSection for bug reports, with its icon, title and subtitle
 * resources. equals treats any two instances as equal, so the constant hashCode stays consistent
 * with it.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class ErrorsDeepLinkType extends InnovationClubSection {
    public static final ErrorsDeepLinkType ERRORS;

    static {
        ERRORS = new ErrorsDeepLinkType(R.drawable.ic_innovation_error, R.string.norrifen_app_innovation_club_report_bug_title, R.string.norrifen_app_innovation_club_report_bug_subtitle);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorsDeepLinkType)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1893901249;
    }

    @Override
    public final String toString() {
        return "Errors";
    }

    public ErrorsDeepLinkType(int icon, int title, int subtitle) {
        super(icon, title, subtitle);
    }
}
