/*
 * Open base widgets that app views can extend. @JvmOverloads emits the (Context, AttributeSet)
 * constructor that layout inflation calls, so each widget can be named in XML.
 */
package com.renbevia.betcocommon.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar

open class BetCoImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs)

open class BetCoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs)

open class BetCoToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Toolbar(context, attrs)
