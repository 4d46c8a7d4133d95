/*
 * Groups the views of one configuration screen into final fields set once by the constructor:
 * lists, cards, buttons, texts, an input field, a tracking summary, payment details, an error
 * screen, a progress view, a pull-to-refresh container and a toolbar. Callers read these fields to
 * fill and wire the screen. getView hands out rootLayout as the view this ViewProvider supplies.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigPaymentDetailsView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ConfigTrackingSummaryView;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

public final class ConfigScreenBinding implements ViewProvider {
    /**
     * Returned by getView, so it is the one view a ViewProvider caller receives; the other fields
     * are not exposed through that interface.
     */
    public final RelativeLayout rootLayout;
    /**
     * The ordinal names carry no link to the layout; each field holds whichever view the caller
     * passed in the matching constructor position.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final CardView firstCard;
    public final CardView secondCard;
    public final View firstView;
    public final Button firstButton;
    public final Button secondButton;
    public final View secondView;
    public final View thirdView;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout thirdContainer;
    /**
     * The tracking summary and payment details are custom view types, so they need the matching
     * classes in the inflated layout.
     */
    public final ConfigTrackingSummaryView trackingSummary;
    public final CardView thirdCard;
    public final RelativeLayout secondLayout;
    public final View fourthView;
    public final CustomErrorScreen errorScreen;
    public final RecyclerView thirdList;
    public final CardView fourthCard;
    public final TextView thirdText;
    public final RelativeLayout thirdLayout;
    public final CardView fifthCard;
    public final RecyclerView fourthList;
    /**
     * The only editable field in the binding; the binding reads and validates nothing, so callers
     * must take its text themselves.
     */
    public final TextInputEditText inputField;
    public final ConfigPaymentDetailsView paymentDetails;
    public final NorrifenProgress progressAnimation;
    public final CardView sixthCard;
    public final RelativeLayout fourthLayout;
    /**
     * Pull-to-refresh container; the binding holds no refresh logic, so a caller that starts a
     * refresh from its listener must also end the refreshing state itself.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LilToolbar toolbar;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * Assigns each argument to the field in the same position, with no null checks. Many
     * parameters share a type, such as four RecyclerView, six CardView, six TextView and four
     * plain View arguments, so swapping two of them still compiles but binds the wrong view. The
     * 36 arguments follow the declaration order of the fields.
     */
    public ConfigScreenBinding(
            RelativeLayout newRootLayout,
            RecyclerView newFirstList,
            RecyclerView newSecondList,
            LinearLayout newFirstContainer,
            LinearLayout newSecondContainer,
            CardView newFirstCard,
            CardView newSecondCard,
            View newFirstView,
            Button newFirstButton,
            Button newSecondButton,
            View newSecondView,
            View newThirdView,
            TextView newFirstText,
            TextView newSecondText,
            LinearLayout newThirdContainer,
            ConfigTrackingSummaryView newTrackingSummary,
            CardView newThirdCard,
            RelativeLayout newSecondLayout,
            View newFourthView,
            CustomErrorScreen newErrorScreen,
            RecyclerView newThirdList,
            CardView newFourthCard,
            TextView newThirdText,
            RelativeLayout newThirdLayout,
            CardView newFifthCard,
            RecyclerView newFourthList,
            TextInputEditText newInputField,
            ConfigPaymentDetailsView newPaymentDetails,
            NorrifenProgress newProgressAnimation,
            CardView newSixthCard,
            RelativeLayout newFourthLayout,
            SwipeRefreshLayout newSwipeRefreshLayout,
            LilToolbar newToolbar,
            TextView newFourthText,
            TextView newFifthText,
            TextView newSixthText) {
        // Assignment order does not matter here, but Java requires each final field to be assigned
        // exactly once before the constructor returns.
        rootLayout = newRootLayout;

        firstList = newFirstList;

        secondList = newSecondList;

        firstContainer = newFirstContainer;

        secondContainer = newSecondContainer;

        firstCard = newFirstCard;

        secondCard = newSecondCard;

        firstView = newFirstView;

        firstButton = newFirstButton;

        secondButton = newSecondButton;

        secondView = newSecondView;

        thirdView = newThirdView;

        firstText = newFirstText;

        secondText = newSecondText;

        thirdContainer = newThirdContainer;

        trackingSummary = newTrackingSummary;

        thirdCard = newThirdCard;

        secondLayout = newSecondLayout;

        fourthView = newFourthView;

        errorScreen = newErrorScreen;

        thirdList = newThirdList;

        fourthCard = newFourthCard;

        thirdText = newThirdText;

        thirdLayout = newThirdLayout;

        fifthCard = newFifthCard;

        fourthList = newFourthList;

        inputField = newInputField;

        paymentDetails = newPaymentDetails;

        progressAnimation = newProgressAnimation;

        sixthCard = newSixthCard;

        fourthLayout = newFourthLayout;

        swipeRefreshLayout = newSwipeRefreshLayout;

        toolbar = newToolbar;

        fourthText = newFourthText;

        fifthText = newFifthText;

        sixthText = newSixthText;
    }

    /**
     * Returns the stored root rather than looking anything up, so every call yields the same
     * instance for this binding's lifetime.
     */
    @Override
    public final View getView() {
        return rootLayout;
    }
}
