/*
 * Compound LinearLayout that draws a rating as a row of star ImageViews, plus an underlined
 * ratings count in brackets. The rating comes from XML attributes at construction or later from
 * setRating. setRating clears the row and rebuilds it from full, half and empty stars. A styled
 * boolean attribute switches all three star drawables to alternate versions.
 */
package com.callaria.android.product.pdp

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding2.LinearRowBinding
import logging.Logger
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.DrawableRes
import res.Styleable

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LinearRowBinding = LinearRowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Total stars in a row; setRating fills whatever the full and half stars leave with empty
     * ones.
     */
    internal val starsNumber: Int = 5

    private val starSize: Int = context.resources.getDimensionPixelSize(DimenRes.starSize)

    private val starMargin: Int = context.resources.getDimensionPixelSize(DimenRes.starMargin)

    /**
     * Set only in init from XML, so the three drawable getters below keep returning one fixed set
     * for the view's lifetime.
     */
    private var useAlternateStars = false

    private val emptyStarId: Int
        get() = if (useAlternateStars) DrawableRes.starEmptyAlternate else DrawableRes.starEmpty

    private val halfStarId: Int
        get() = if (useAlternateStars) DrawableRes.starHalfAlternate else DrawableRes.starHalf

    private val starId: Int
        get() = if (useAlternateStars) DrawableRes.starFullAlternate else DrawableRes.starFull

    private var rating: Float = 0f

    private var ratingsCounter: Int = 0

    init {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, Styleable.ratingView, 0, 0)
            useAlternateStars = attributes.getBoolean(Styleable.ratingViewAlternateStars, false)
            // -1 means no rating attribute was given. Then only the layout editor preview gets a
            // sample 4.5, and at runtime the row stays empty until setRating is called.
            val rating = attributes.getFloat(Styleable.ratingViewRating, -1.0f)
            if (rating == -1.0f) {
                if (isInEditMode) {
                    setRating(4.5f)
                }
            } else {
                setRating(rating)
            }
            // TypedArray must be recycled once reading is done, and the attributes must not be
            // used after this.
            attributes.recycle()
        }
        binding.label.setTextColor(context.getColor(ColorRes.ratingsCounterText))
    }

    /**
     * Each star is a starSize square with starMargin on every side. It is appended after the
     * existing stars, so a rebuild must clear first.
     */
    private fun addStarView(starResource: Int) {
        val starImage = ImageView(context)
        val starParams = LayoutParams(starSize, starSize)
        starParams.setMargins(starMargin, starMargin, starMargin, starMargin)
        starImage.layoutParams = starParams
        starImage.setImageResource(starResource)
        binding.content.addView(starImage)
    }

    fun addEmptyStar() {
        addStarView(emptyStarId)
    }

    fun addFullStar() {
        addStarView(starId)
    }

    fun addHalfStar() {
        addStarView(halfStarId)
    }

    fun clearStars() {
        binding.content.removeAllViews()
    }

    fun setRating(rating: Float) {
        // Out-of-range values are logged and ignored, leaving the stored rating and the drawn
        // stars unchanged.
        if (rating < 0 || rating > 5) {
            Logger.log("Rating value must be between 0 and 5")
            return
        }

        this.rating = rating
        clearStars()
        var fullStars = rating.toInt()
        // A fraction above 0.75 rounds up to a full star, above 0.25 it shows a half star
        val modRating = rating.toDouble() - fullStars
        // Example: 3.8 has fraction 0.8, giving 4 full, 0 half, 1 empty; 3.5 gives 3 full, 1 half,
        // 1 empty; 3.2 gives 3 full, 0 half, 2 empty.
        val halfStars = if (modRating > 0.75) {
            fullStars++
            0
        } else if (modRating > 0.25 && modRating <= 0.75) {
            1
        } else {
            0
        }
        // Never negative. With rating capped at 5, rounding up reaches at most 5 full stars, and a
        // half star only appears when at most 4 are full.
        val emptyStars = starsNumber - fullStars - halfStars
        repeat(fullStars) { addFullStar() }
        repeat(halfStars) { addHalfStar() }
        repeat(emptyStars) { addEmptyStar() }
    }

    /**
     * Stores the count and shows it as "(n)", underlined across the whole text including the
     * brackets.
     */
    fun setRatingsCounter(ratingsCounter: Int) {
        this.ratingsCounter = ratingsCounter
        binding.label.text = SpannedString(SpannableStringBuilder().apply {
            val start = length
            append("(${ratingsCounter})")
            setSpan(UnderlineSpan(), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }
}
