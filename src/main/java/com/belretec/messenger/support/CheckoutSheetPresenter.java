/*
 * Creates, styles and shows a checkout dialog for a checkout URL, using one static color
 * configuration shared by all calls. present() gives up if the host is destroyed or finishing.
 * Otherwise it builds the dialog, inflates its layout and sets up its window, then has the UI
 * thread build the web view while the caller waits on a latch. The web view gets an event
 * dispatcher whose callbacks target the dialog, and the header, title, progress bar and container
 * are colored from config.colors. The web view is added below the progress bar, listeners are
 * attached and the dialog is shown last.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.belretec.messenger.support.Lp;
import com.belretec.messenger.support.aq;
import com.belretec.messenger.support.b90;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.shopify.checkoutsheetkit.ShopifyCheckoutSheetKit$present$1;

import java.util.concurrent.CountDownLatch;

public abstract class CheckoutSheetPresenter {

    /**
     * Built once in the static block; its colors field is not final, so replacing config.colors
     * changes the look of every later dialog.
     */
    public static final CheckoutSheetConfig config;

    public static final void present(androidx.activity.a context, BaseFragmentDelegate baseFragmentDelegate, String checkoutUrl) {
        try {
            b90.f(checkoutUrl, "checkoutUrl");
            b90.f(context, "context");
            // An early return here builds no dialog, shows nothing and raises no error.
            if (context.isDestroyed() || context.isFinishing()) {
                return;
            }
            Lp checkoutDialog = new Lp(context, baseFragmentDelegate, checkoutUrl);
            context.getLifecycle().a(new ShopifyCheckoutSheetKit$present$1(checkoutDialog));
            // The layout has to be set before the findViewById calls below, which look up the
            // header, progress bar and container inside it.
            checkoutDialog.setContentView(R.layout.dialog_checkout);
            Window window = checkoutDialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window whose
                // height follows its content; each window step is skipped if the dialog has no
                // window.
                window.setLayout(-1, -2);
            }
            Window window2 = checkoutDialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
            Window window3 = checkoutDialog.getWindow();
            if (window3 != null) {
                // 16 is SOFT_INPUT_ADJUST_RESIZE: the window resizes when the soft keyboard opens
                // instead of being covered by it.
                window3.setSoftInputMode(16);
            }
            WebViewCompanion webViewCompanion = aq.e;
            String url = checkoutDialog.a;
            b90.f(url, "url");
            // ResultHolder carries the web view back from the UI thread; a latch count of 1 lets
            // await() return after a single countDown.
            ResultHolder resultHolder = new ResultHolder();
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The web view is created on the UI thread; wait until it is ready
            context.runOnUiThread(new CheckoutRunnable(resultHolder, url, context, false, countDownLatch));
            // There is no timeout here; an interrupt raises InterruptedException, which the catch
            // below rethrows unchanged.
            countDownLatch.await();
            Object result = resultHolder.value;
            b90.c(result);
            aq checkoutWebView = (aq) result;
            // Each adapter names a dialog method with its JVM descriptor, for example toggleHeader
            // taking a boolean (Z) and returning void (V). All four go into the event dispatcher
            // so that web view events can act on the dialog.
            CallbackAdapter callbackAdapter = new CallbackAdapter(1, checkoutDialog, Lp.class, "toggleHeader", "toggleHeader(Z)V", 0, 1);
            CallbackAdapter callbackAdapter2 = new CallbackAdapter(1, checkoutDialog, Lp.class, "closeCheckoutDialogWithError", "closeCheckoutDialogWithError$lib_release(Lcom/shopify/checkoutsheetkit/CheckoutException;)V", 0, 2);
            CallbackAdapter callbackAdapter3 = new CallbackAdapter(1, checkoutDialog, Lp.class, "setProgressBarVisibility", "setProgressBarVisibility(I)V", 0, 3);
            CallbackAdapter callbackAdapter4 = new CallbackAdapter(1, checkoutDialog, Lp.class, "updateProgressBarPercentage", "updateProgressBarPercentage(I)V", 0, 4);
            BaseFragmentDelegate baseFragmentDelegate2 = checkoutDialog.b;
            checkoutWebView.setEventProcessor(new ActionDispatcher(baseFragmentDelegate2, callbackAdapter, callbackAdapter2, callbackAdapter3, callbackAdapter4));
            // Read once; every color lookup below uses this same mode object.
            ModeBase modeBase = config.colors;
            Toolbar toolbar = (Toolbar) checkoutDialog.findViewById(R.id.checkoutSdkHeader);
            Context context2 = checkoutDialog.getContext();
            b90.e(context2, "getContext(...)");
            boolean darkTheme = Lp.a(context2);
            ThemeColor themeColor;
            // The four-way choice repeats for each color. AutomaticColors picks darkColors or
            // lightColors by the dark flag from Lp.a, each of the three variants holds a single
            // palette, and any other mode type throws ApiException. With the default config and a
            // true flag, the header background here is DefaultColors.dark.headerBackground.
            if (modeBase instanceof AutomaticColors) {
                AutomaticColors automaticColors = (AutomaticColors) modeBase;
                themeColor = (darkTheme ? automaticColors.darkColors : automaticColors.lightColors).headerBackground;
            } else if (modeBase instanceof ThemeVariantLight) {
                themeColor = ((ThemeVariantLight) modeBase).palette.headerBackground;
            } else if (modeBase instanceof ThemeVariantDark) {
                themeColor = ((ThemeVariantDark) modeBase).palette.headerBackground;
            } else {
                if (!(modeBase instanceof ThemeVariantSystem)) {
                    throw new ApiException(7);
                }
                themeColor = ((ThemeVariantSystem) modeBase).palette.headerBackground;
            }
            Context context3 = checkoutDialog.getContext();
            b90.e(context3, "getContext(...)");
            toolbar.setBackgroundColor(themeColor.resolve(context3));
            Context context4 = checkoutDialog.getContext();
            b90.e(context4, "getContext(...)");
            // The dark flag is read again from the dialog's context for each lookup, and the same
            // mode chain picks the title color.
            boolean darkTheme2 = Lp.a(context4);
            ThemeColor themeColor2;
            if (modeBase instanceof AutomaticColors) {
                AutomaticColors automaticColors2 = (AutomaticColors) modeBase;
                themeColor2 = (darkTheme2 ? automaticColors2.darkColors : automaticColors2.lightColors).headerTitle;
            } else if (modeBase instanceof ThemeVariantLight) {
                themeColor2 = ((ThemeVariantLight) modeBase).palette.headerTitle;
            } else if (modeBase instanceof ThemeVariantDark) {
                themeColor2 = ((ThemeVariantDark) modeBase).palette.headerTitle;
            } else {
                if (!(modeBase instanceof ThemeVariantSystem)) {
                    throw new ApiException(7);
                }
                themeColor2 = ((ThemeVariantSystem) modeBase).palette.headerTitle;
            }
            Context context5 = checkoutDialog.getContext();
            b90.e(context5, "getContext(...)");
            toolbar.setTitleTextColor(themeColor2.resolve(context5));
            toolbar.n(R.menu.checkout_menu);
            ProgressBar progressBar = (ProgressBar) checkoutDialog.findViewById(R.id.progressBar);
            Context context6 = checkoutDialog.getContext();
            b90.e(context6, "getContext(...)");
            // The same chain picks the progress tint, which is applied as a single-color tint
            // list.
            boolean darkTheme3 = Lp.a(context6);
            ThemeColor themeColor3;
            if (modeBase instanceof AutomaticColors) {
                AutomaticColors automaticColors3 = (AutomaticColors) modeBase;
                themeColor3 = (darkTheme3 ? automaticColors3.darkColors : automaticColors3.lightColors).progressTint;
            } else if (modeBase instanceof ThemeVariantLight) {
                themeColor3 = ((ThemeVariantLight) modeBase).palette.progressTint;
            } else if (modeBase instanceof ThemeVariantDark) {
                themeColor3 = ((ThemeVariantDark) modeBase).palette.progressTint;
            } else {
                if (!(modeBase instanceof ThemeVariantSystem)) {
                    throw new ApiException(7);
                }
                themeColor3 = ((ThemeVariantSystem) modeBase).palette.progressTint;
            }
            Context context7 = checkoutDialog.getContext();
            b90.e(context7, "getContext(...)");
            progressBar.setProgressTintList(ColorStateList.valueOf(themeColor3.resolve(context7)));
            // When the web view's b flag is true, the bar becomes INVISIBLE (4). This hides it but
            // keeps its space, so the web view placed below it does not move up.
            if (checkoutWebView.b) {
                progressBar.setVisibility(4);
            }
            RelativeLayout relativeLayout = (RelativeLayout) checkoutDialog.findViewById(R.id.checkoutSdkContainer);
            Context context8 = checkoutDialog.getContext();
            b90.e(context8, "getContext(...)");
            boolean darkTheme4 = Lp.a(context8);
            ThemeColor themeColor4;
            if (modeBase instanceof AutomaticColors) {
                AutomaticColors automaticColors4 = (AutomaticColors) modeBase;
                themeColor4 = (darkTheme4 ? automaticColors4.darkColors : automaticColors4.lightColors).layoutBackground;
            } else if (modeBase instanceof ThemeVariantLight) {
                themeColor4 = ((ThemeVariantLight) modeBase).palette.layoutBackground;
            } else if (modeBase instanceof ThemeVariantDark) {
                themeColor4 = ((ThemeVariantDark) modeBase).palette.layoutBackground;
            } else {
                if (!(modeBase instanceof ThemeVariantSystem)) {
                    throw new ApiException(7);
                }
                themeColor4 = ((ThemeVariantSystem) modeBase).palette.layoutBackground;
            }
            Context context9 = checkoutDialog.getContext();
            b90.e(context9, "getContext(...)");
            relativeLayout.setBackgroundColor(themeColor4.resolve(context9));
            // WRAP_CONTENT width (-2) and MATCH_PARENT height (-1); rule 3 is
            // RelativeLayout.BELOW, which anchors the web view under the progress bar.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -1);
            layoutParams.addRule(3, R.id.progressBar);
            relativeLayout.addView(checkoutWebView, layoutParams);
            // All listeners are attached before show(), so the show callback fires for this
            // showing. The dismiss and show listeners receive the web view, and the cancel and
            // menu listeners receive the dialog.
            checkoutDialog.setOnCancelListener(new CheckoutCancelListener(checkoutDialog));
            checkoutDialog.setOnDismissListener(new DismissListener(0, checkoutWebView));
            toolbar.setOnMenuItemClickListener(new MenuItemClickListener(11, checkoutDialog));
            checkoutDialog.setOnShowListener(new CheckoutShowListener(1, checkoutWebView));
            // Showing is the last step, so any exception above leaves the dialog unshown.
            checkoutDialog.show();
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, leaves present() exactly as it was thrown, with no
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown. The method never returns; its
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any present() call. The default config uses automatic
        // colors built from DefaultColors.light and DefaultColors.dark, plus a new
        // CheckoutSheetSettings.
        Object companion = AutomaticColors.Companion;
        ColorPalette lightColors = DefaultColors.light;
        ColorPalette darkColors = DefaultColors.dark;
        b90.f(lightColors, "lightColors");
        b90.f(darkColors, "darkColors");
        AutomaticColors automaticColors = new AutomaticColors();
        automaticColors.lightColors = lightColors;
        automaticColors.darkColors = darkColors;
        CheckoutSheetSettings settings = new CheckoutSheetSettings();
        CheckoutSheetConfig checkoutSheetConfig = new CheckoutSheetConfig();
        checkoutSheetConfig.colors = automaticColors;
        checkoutSheetConfig.settings = settings;
        config = checkoutSheetConfig;
    }
}
