package com.belretec.messenger.support

import android.widget.ImageView
import android.widget.TextView

// Written (not in the first commit): the names under which the quantity pickers
// (ProductQuantityPickerFragment, SelectionFragment) read ListItemHolder's views. The holder keeps
// them in layout order: description (the picker's title), minus, plus, product name (its
// subtitle), quantity number.
val ListItemHolder.titleText: TextView get() = textView
val ListItemHolder.leftIcon: ImageView get() = imageView
val ListItemHolder.rightIcon: ImageView get() = secondImageView
val ListItemHolder.subtitleText: TextView get() = secondTextView
val ListItemHolder.timeText: TextView get() = thirdTextView
