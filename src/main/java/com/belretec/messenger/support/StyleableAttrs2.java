/*
 * Groups attribute-id arrays per styleable view, in the form obtainStyledAttributes takes. The
 * position of an id in its array is the index used to read its value back from the TypedArray.
 * Each non-empty array lists its ids in ascending order. Empty arrays request no attributes.
 */
package com.belretec.messenger.support;

public abstract class StyleableAttrs2 {
    public static final int[] BannerCarousel = {};
    public static final int[] Button = {};
    public static final int[] Chip = {};
    public static final int[] Group = {};
    public static final int[] Icon = {};
    public static final int[] Label = {};
    public static final int[] Layout = {2130968634, 2130968912, 2130969195, 2130969391, 2130969414, 2130969565};
    public static final int[] CircularProgressIndicator = {2130968930, 2130969196};
    public static final int[] PopupMessageView = {2130968800, 2130969666};
    public static final int[] PopupMessageViewColors = {};
    public static final int[] RadioGroupOptionsView = {16842972, 16843551, 2130969238, 2130969414, 2130969827};
    public static final int[] Slider = {16842960, 2130968873};
    public static final int[] TextBoxView = {2130968933};
    public static final int[] ToolbarView = {};
    public static final int[] PopupMessageViewStyle = {};
    public static final int[] ChipStyle = {2130968873, 2130969512, 2130969513, 2130969514, 2130969515};
    public static final int[] BannerCarouselStyle = {};
    public static final int[] ButtonStyle = {2130968868};
}
