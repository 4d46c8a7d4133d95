/*
 * A single touch listener serves five kinds of target: the kind integer given at construction
 * picks the branch, and target is cast to the matching type on each event. Kind 0 forwards to
 * CustomErrorScreen and kind 1 moves a swipe handle in SwipeFragment. Kinds 2 and 3 run the same
 * drag and pinch-zoom logic on the matrices of ZoomImageHelper and PanZoomHelper. Kind 4 sets a
 * bottom sheet flag from whether a WebView can scroll up, and any other kind keeps a comment
 * field's parent from intercepting touches. Kinds 0 to 3 consume the event; the others return
 * false, so the view still handles it.
 */
package com.belretec.messenger.support;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch; any value other than 0 to 4 falls to the comment field branch.
     */
    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in onTouch throws ClassCastException on the
     * first touch.
     */
    public final Object target;

    public DispatchingTouchListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                CustomErrorScreen.handleSwipeTouch((CustomErrorScreen) obj, view, motionEvent);
                return true;
            case 1:
                SwipeFragment swipeFragment = (SwipeFragment) obj;
                Intrinsics.checkNotNullParameter(swipeFragment, "this$0");
                // Boxing the action lets a null event skip every branch below without failing;
                // action 0 is down, 1 is up and 2 is move.
                Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                Object lazyValue = swipeFragment.springAnimator;
                if (valueOf != null && valueOf.intValue() == 0) {
                    // Stores where inside the handle the finger landed, on raw X scaled by one
                    // eighth: for example, raw X 800 and handle X 40 give an offset of 100 - 40 =
                    // 60.
                    swipeFragment.touchOffsetX = (motionEvent.getRawX() / 8.0f) - view.getX();
                    Object value = ((LazyValue) lazyValue).getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                    SpringAnimator springAnimator = (SpringAnimator) value;
                    // A spring may only be stopped on the main thread; any other thread gets an
                    // AndroidRuntimeException even when the spring is not running.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (springAnimator.running) {
                            springAnimator.endAnimation();
                        }
                    } else {
                        throw new AndroidRuntimeException("Animations may only be canceled on the main thread");
                    }
                } else if (valueOf == null || valueOf.intValue() != 2) {
                    if (valueOf != null && valueOf.intValue() == 1) {
                        Object value2 = ((LazyValue) lazyValue).getValue();
                        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                        ((SpringAnimator) value2).start();
                        LayoutBindings layoutBindings = swipeFragment.binding;
                        if (layoutBindings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Drawable drawable = ContextDrawables.getDrawable(swipeFragment.requireContext(), R.drawable.circle_holder);
                        ((RelativeLayout) layoutBindings.circleHolder).setBackground(drawable);
                    }
                } else {
                    // On move, the dislike background is shown and the handle follows the finger:
                    // continuing the example, raw X 960 puts the handle at 120 - 60 = 60.
                    LayoutBindings layoutBindings2 = swipeFragment.binding;
                    if (layoutBindings2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Drawable dislikeDrawable = ContextDrawables.getDrawable(swipeFragment.requireContext(), R.drawable.swipe_dislike_circle);
                    ((RelativeLayout) layoutBindings2.circleHolder).setBackground(dislikeDrawable);
                    LayoutBindings layoutBindings3 = swipeFragment.binding;
                    if (layoutBindings3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) layoutBindings3.swipeHandle).setX((motionEvent.getRawX() / 8.0f) - swipeFragment.touchOffsetX);
                }
                return true;
            case 2:
                ZoomImageHelper zoomImageHelper = (ZoomImageHelper) obj;
                Intrinsics.checkNotNullParameter(zoomImageHelper, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                // Masking with 255 drops the pointer index bits, so extra pointers going down and
                // up compare as plain actions 5 and 6.
                int action = motionEvent.getAction() & 255;
                // savedMatrix holds the matrix as it was when the gesture started; imageMatrix is
                // the one shown, and each move rebuilds it from the saved matrix.
                Matrix matrix = zoomImageHelper.savedMatrix;
                Matrix matrix2 = zoomImageHelper.imageMatrix;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            ZoomImageHelper.Mode mode = zoomImageHelper.mode;
                            switch (mode) {
                                case DRAG:
                                    // Each move starts again from the saved matrix, so the offset
                                    // is measured from the start point and does not pile up.
                                    matrix2.set(matrix);
                                    zoomImageHelper.dragBy(motionEvent.getX() - zoomImageHelper.startPoint.x, motionEvent.getY() - zoomImageHelper.startPoint.y);
                                    break;
                                case PINCH:
                                    float distance = ZoomImageHelper.spacing(motionEvent);
                                    // Moves with the fingers closer than 10 pixels are ignored, so
                                    // a tiny spacing never sets the scale.
                                    if (distance >= 10.0f) {
                                        // Example: fingers 200 pixels apart at the start and 300
                                        // now give a scale of 1.5 around midPoint.
                                        float scale = distance / zoomImageHelper.startDistance;
                                        Matrix matrix3 = new Matrix();
                                        matrix3.set(matrix);
                                        PointF pointF = zoomImageHelper.midPoint;
                                        matrix3.postScale(scale, scale, pointF.x, pointF.y);
                                        float[] values = new float[9];
                                        matrix3.getValues(values);
                                        // Index 0 of the matrix values is the X scale factor.
                                        float currentScale = values[0];
                                        float minScale = zoomImageHelper.minScale;
                                        // A scale is kept only between minScale and twice
                                        // minScale; with minScale 1, a result of 2.5 leaves the
                                        // shown matrix as it was.
                                        if (currentScale <= 2 * minScale && minScale <= currentScale) {
                                            matrix2.set(matrix3);
                                        }
                                        // Called with no offset on every move with a wide enough
                                        // spacing, whether or not the new scale was kept.
                                        zoomImageHelper.dragBy(0.0f, 0.0f);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else if (action != 5) {
                            if (action == 6) {
                                zoomImageHelper.mode = ZoomImageHelper.Mode.NONE;
                            }
                        }
                    } else {
                        zoomImageHelper.mode = ZoomImageHelper.Mode.NONE;
                    }
                }
                // Only a first or an additional pointer going down starts a new gesture.
                if (action == 0 || action == 5) {
                    // The matrix on screen becomes the new base, so the next gesture continues
                    // from the current view.
                    matrix.set(matrix2);
                    zoomImageHelper.startPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    // A pinch starts only when exactly two pointers are down and more than 10
                    // pixels apart; two closer pointers leave the mode as it was, and any other
                    // pointer count starts a drag.
                    if (motionEvent.getPointerCount() == 2) {
                        float newDistance = ZoomImageHelper.spacing(motionEvent);
                        zoomImageHelper.startDistance = newDistance;
                        if (newDistance > 10.0f) {
                            matrix.set(matrix2);
                            zoomImageHelper.midPoint = new PointF((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
                            zoomImageHelper.mode = ZoomImageHelper.Mode.PINCH;
                        }
                    } else {
                        zoomImageHelper.mode = ZoomImageHelper.Mode.DRAG;
                    }
                }
                ((ImageView) view).setImageMatrix(matrix2);
                return true;
            case 3:
                // Same drag and pinch handling as kind 2, applied to the fields of a
                // PanZoomHelper.
                PanZoomHelper panZoomHelper = (PanZoomHelper) obj;
                Intrinsics.checkNotNullParameter(panZoomHelper, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action2 = motionEvent.getAction() & 255;
                Matrix matrix4 = panZoomHelper.savedMatrix;
                Matrix matrix5 = panZoomHelper.imageMatrix;
                if (action2 != 0) {
                    if (action2 != 1) {
                        if (action2 == 2) {
                            PanZoomHelper.Mode mode2 = panZoomHelper.mode;
                            switch (mode2) {
                                case DRAG:
                                    matrix5.set(matrix4);
                                    panZoomHelper.dragBy(motionEvent.getX() - panZoomHelper.startPoint.x, motionEvent.getY() - panZoomHelper.startPoint.y);
                                    break;
                                case PINCH:
                                    float distance2 = PanZoomHelper.spacing(motionEvent);
                                    if (distance2 >= 10.0f) {
                                        float scale2 = distance2 / panZoomHelper.startDistance;
                                        Matrix matrix6 = new Matrix();
                                        matrix6.set(matrix4);
                                        PointF pointF2 = panZoomHelper.midPoint;
                                        matrix6.postScale(scale2, scale2, pointF2.x, pointF2.y);
                                        float[] values2 = new float[9];
                                        matrix6.getValues(values2);
                                        float currentScale2 = values2[0];
                                        float minScale2 = panZoomHelper.minScale;
                                        if (currentScale2 <= 2 * minScale2 && minScale2 <= currentScale2) {
                                            matrix5.set(matrix6);
                                        }
                                        panZoomHelper.dragBy(0.0f, 0.0f);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else if (action2 != 5) {
                            if (action2 == 6) {
                                panZoomHelper.mode = PanZoomHelper.Mode.NONE;
                            }
                        }
                    } else {
                        panZoomHelper.mode = PanZoomHelper.Mode.NONE;
                    }
                }
                // Only a first or an additional pointer going down starts a new gesture.
                if (action2 == 0 || action2 == 5) {
                    matrix4.set(matrix5);
                    panZoomHelper.startPoint = new PointF(motionEvent.getX(), motionEvent.getY());
                    if (motionEvent.getPointerCount() == 2) {
                        float newDistance2 = PanZoomHelper.spacing(motionEvent);
                        panZoomHelper.startDistance = newDistance2;
                        if (newDistance2 > 10.0f) {
                            matrix4.set(matrix5);
                            panZoomHelper.midPoint = new PointF((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
                            panZoomHelper.mode = PanZoomHelper.Mode.PINCH;
                        }
                    } else {
                        panZoomHelper.mode = PanZoomHelper.Mode.DRAG;
                    }
                }
                ((ImageView) view).setImageMatrix(matrix5);
                return true;
            case 4:
                SheetFragment sheetFragment = (SheetFragment) obj;
                Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                // The action is not masked here, so only the first pointer going down (0) and the
                // last going up (1) match.
                int action3 = motionEvent.getAction();
                BottomSheetBehavior bottomSheetBehavior = null;
                if (action3 != 0) {
                    if (action3 == 1) {
                        FeedbackCommentBinding feedbackCommentBinding = sheetFragment.binding;
                        if (feedbackCommentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On up, the flag is set to true only when the page is at its top;
                        // otherwise the value set on down stays.
                        if (!((WebView) feedbackCommentBinding.webView).canScrollVertically(-1)) {
                            BaseFragment parent = sheetFragment.parentFragment;
                            BaseBottomSheetDialogFragment baseBottomSheetDialogFragment;
                            // The parent must be a BaseBottomSheetDialogFragment; with any other
                            // parent, nothing changes.
                            if (parent instanceof BaseBottomSheetDialogFragment) {
                                baseBottomSheetDialogFragment = (BaseBottomSheetDialogFragment) parent;
                            } else {
                                baseBottomSheetDialogFragment = null;
                            }
                            if (baseBottomSheetDialogFragment != null) {
                                bottomSheetBehavior = baseBottomSheetDialogFragment.getBottomSheetBehavior();
                            }
                            if (bottomSheetBehavior != null) {
                                bottomSheetBehavior.I = true;
                            }
                        }
                    }
                } else {
                    BaseFragment parent2 = sheetFragment.parentFragment;
                    BaseBottomSheetDialogFragment baseBottomSheetDialogFragment2;
                    if (parent2 instanceof BaseBottomSheetDialogFragment) {
                        baseBottomSheetDialogFragment2 = (BaseBottomSheetDialogFragment) parent2;
                    } else {
                        baseBottomSheetDialogFragment2 = null;
                    }
                    BottomSheetBehavior bottomSheetBehavior2;
                    if (baseBottomSheetDialogFragment2 != null) {
                        bottomSheetBehavior2 = baseBottomSheetDialogFragment2.getBottomSheetBehavior();
                    } else {
                        bottomSheetBehavior2 = null;
                    }
                    if (bottomSheetBehavior2 != null) {
                        FeedbackCommentBinding feedbackCommentBinding2 = sheetFragment.binding;
                        if (feedbackCommentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On down, the flag becomes true only when the WebView cannot scroll up
                        // (direction -1), that is, when it is at its top.
                        bottomSheetBehavior2.I = !((WebView) feedbackCommentBinding2.webView).canScrollVertically(-1);
                    }
                }
                // Returning false lets the WebView still receive the event and scroll.
                return false;
            default:
                CommentBinding commentBinding = (CommentBinding) obj;
                Intrinsics.checkNotNullParameter(commentBinding, "$this_enableScrollOnCommentField");
                // Only touches on the comment field itself are handled; any other view passes
                // straight through.
                if (view.getId() == ((EditText) commentBinding.commentField).getId()) {
                    // Keeps the parent from taking over the gesture while it is on the field.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // The masks match any odd action: up (1), but also cancel (3) and pointer down
                    // (5), so each of these releases the parent again.
                    if ((motionEvent.getAction() & 255 & 1) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
        }
    }
}
