/*
 * Keeps the value labels of BBFilterFragment's filter sliders in step with the sliders, and copies
 * the chosen values into BBFilterViewModel. The variant fixed at construction picks the slider: 0
 * for the babies' age range, 1 for the age range, and anything else for the single radius slider.
 * Each branch moves its labels over the thumbs, sets their text and stores the values in the view
 * model. applyFilters runs last, after the model is updated.
 */
package com.belretec.messenger.support;

import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel;

import java.util.List;

public final class SliderLabelUpdater {
    public final int variant;
    public final BBFilterFragment fragment;

    public SliderLabelUpdater(BBFilterFragment bBFilterFragment, int n) {
        this.variant = n;
        this.fragment = bBFilterFragment;
    }

    /**
     * source must be a RangeSlider for variants 0 and 1 and a Slider otherwise, or the cast throws
     * ClassCastException. The range branches ignore value and read both thumbs from getValues,
     * which must hold at least two entries.
     */
    public final void updateLabels(SliderBase source, float value) {
        switch (this.variant) {
            case 0: {
                RangeSlider slider = (RangeSlider) source;
                BBFilterFragment fragment = this.fragment;
                Checks.checkParameter(fragment, "this$0");
                List<Float> values = slider.getValues();
                Checks.checkExpression(values, "getValues(...)");
                float range = slider.getValueTo() - slider.getValueFrom();
                // The offset centres a label over the thumb: slider x plus track side padding,
                // minus half the width of the min label. That offset is reused for the max label
                // too. The int division rounds odd widths down, so width 41 gives 20.
                float offset = slider.getX() + slider.getTrackSidePadding() - ((TextView) fragment.getBinding().babiesAgeMinLabel).getWidth() / 2;
                FilterBinding binding = fragment.getBinding();
                // A label's x is the thumb's fraction of the value range times the track width,
                // plus the offset. With range 0 to 10, thumb 4, track 300 and offset 20, this
                // gives 0.4 × 300 + 20 = 140.
                float minX = (((Number) CollectionUtils2.first(values)).floatValue() - slider.getValueFrom()) / range
                        * slider.getTrackWidth() + offset;
                ((TextView) binding.babiesAgeMinLabel).setX(minX);
                FilterBinding binding1 = fragment.getBinding();
                float maxX = (((Number) values.get(1)).floatValue() - slider.getValueFrom()) / range
                        * slider.getTrackWidth() + offset;
                ((TextView) binding1.babiesAgeMaxLabel).setX(maxX);
                FilterBinding binding2 = fragment.getBinding();
                // Float values are cast to int, which truncates, so a thumb at 2.9 shows and
                // stores 2.
                String minText = String.valueOf((int) ((Number) CollectionUtils2.first(values)).floatValue());
                ((TextView) binding2.babiesAgeMinLabel).setText(minText);
                FilterBinding binding3 = fragment.getBinding();
                int max = (int) ((Number) values.get(1)).floatValue();
                // Any maximum above 5 reads ">5", so 6 shows ">5" while 5 shows "5". The view
                // model still gets the exact truncated number.
                String maxText = max > 5 ? ">5" : String.valueOf(max);
                ((TextView) binding3.babiesAgeMaxLabel).setText(maxText);
                BBFilterViewModel model = fragment.getViewModel();
                List<Float> currentValues = slider.getValues();
                Checks.checkExpression(currentValues, "getValues(...)");
                model.minBabiesAge = (int) ((Number) CollectionUtils2.first(currentValues)).floatValue();
                fragment.getViewModel().maxBabiesAge = (int) ((Number) slider.getValues().get(1)).floatValue();
                fragment.getViewModel().applyFilters();
                return;
            }
            case 1: {
                RangeSlider slider = (RangeSlider) source;
                BBFilterFragment fragment = this.fragment;
                Checks.checkParameter(fragment, "this$0");
                List<Float> values = slider.getValues();
                Checks.checkExpression(values, "getValues(...)");
                float range = slider.getValueTo() - slider.getValueFrom();
                // As in the first branch, the offset comes from the min label's width and is used
                // for both labels.
                float offset = slider.getX() + slider.getTrackSidePadding() - ((TextView) fragment.getBinding().ageMinLabel).getWidth() / 2;
                FilterBinding binding = fragment.getBinding();
                String minText = String.valueOf((int) ((Number) CollectionUtils2.first(values)).floatValue());
                ((TextView) binding.ageMinLabel).setText(minText);
                FilterBinding binding1 = fragment.getBinding();
                int max = (int) ((Number) values.get(1)).floatValue();
                // Maximums above 60 display as ">60", while the stored maxAge keeps the exact
                // value.
                String maxText = max > 60 ? ">60" : String.valueOf(max);
                ((TextView) binding1.ageMaxLabel).setText(maxText);
                BBFilterViewModel model = fragment.getViewModel();
                List<Float> currentValues = slider.getValues();
                Checks.checkExpression(currentValues, "getValues(...)");
                model.minAge = (int) ((Number) CollectionUtils2.first(currentValues)).floatValue();
                fragment.getViewModel().maxAge = (int) ((Number) slider.getValues().get(1)).floatValue();
                FilterBinding binding2 = fragment.getBinding();
                float minX = (((Number) CollectionUtils2.first(values)).floatValue() - slider.getValueFrom()) / range
                        * slider.getTrackWidth() + offset;
                ((TextView) binding2.ageMinLabel).setX(minX);
                FilterBinding binding3 = fragment.getBinding();
                float maxX = (((Number) values.get(1)).floatValue() - slider.getValueFrom()) / range
                        * slider.getTrackWidth() + offset;
                ((TextView) binding3.ageMaxLabel).setX(maxX);
                fragment.getViewModel().applyFilters();
                return;
            }
            default: {
                Slider slider = (Slider) source;
                BBFilterFragment fragment = this.fragment;
                Checks.checkParameter(fragment, "this$0");
                float range = slider.getValueTo() - slider.getValueFrom();
                float offset = slider.getX() + slider.getTrackSidePadding() - fragment.getBinding().radiusLabel.getWidth() / 2;
                FilterBinding binding = fragment.getBinding();
                // Only this branch uses the value argument, placing the single label the same way
                // as the range branches. For example, range 0 to 50, value 25, track 200 and
                // offset 10 give 0.5 × 200 + 10 = 110.
                float labelX = (value - slider.getValueFrom()) / range * slider.getTrackWidth() + offset;
                binding.radiusLabel.setX(labelX);
                FilterBinding binding1 = fragment.getBinding();
                int radius = (int) value;
                String radiusText = String.valueOf(radius);
                binding1.radiusLabel.setText(radiusText);
                // The radius is truncated to int once, and that same number is both shown and
                // stored.
                fragment.getViewModel().radius = radius;
                fragment.getViewModel().applyFilters();
                return;
            }
        }
    }
}
