/*
 * Describes a remote picture by URL, pixel width, pixel height and optional alt text, and can be
 * stored through both Java serialization and kotlinx.serialization. The companion object supplies
 * fixed sample instances, an empty-URL placeholder and a factory that applies a fallback size to
 * any path. getHeightToWidthRatio turns the stored size into a float aspect ratio and returns zero
 * instead of dividing when the width is zero.
 */
package de.draveria.android.dragonfly.domain.entities.common

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Image(
    val url: String,
    val width: Int,
    val height: Int,
    val alt: String? = null,
) : Serializable {

    companion object {
        /**
         * Fallback width and height used by createDefaultSized; because they are const values,
         * they are set before invalid below is initialised.
         */
        private const val FALLBACK_IMAGE_WIDTH = 525
        private const val FALLBACK_IMAGE_HEIGHT = 725

        /**
         * Placeholder with an empty URL but the fallback size, so its ratio is 725/525 ≈ 1.381
         * rather than zero.
         */
        val invalid = createDefaultSized("")

        // Image representative examples - starts
        val example1 = Image(
            "https://static.shop.example/image/upload/c_pad,w_1200,h_1600/v1/simple/04/3311/1859959.jpg",
            1200,
            1600,
        )
        /**
         * Each zoomed sample pairs with the sample above it at 2500x3333, and 3333/2500 ≈ 1.333
         * matches the 1600/1200 ratio of the base size.
         */
        val example1Zoomed = Image(
            "https://static.shop.example/image/upload/c_limit/w_2500,h_3333/v1/simple/04/3311/1859959.jpg",
            2500,
            3333,
        )

        val example2 = Image(
            "https://static.shop.example/image/upload/e_trim/c_pad,w_1200,h_1600/v1/simple/04/3311/1330996.jpg",
            1200,
            1600,
        )

        val example2Zoomed = Image(
            "https://static.shop.example/image/upload/c_limit/w_2500,h_3333/v1/simple/04/3311/1330996.jpg",
            2500,
            3333,
        )

        val example3 = Image(
            "https://static.shop.example/image/upload/e_trim/c_pad,w_1200,h_1600,pd_218_96_218_96/v1/simple/04/3311/1157493.jpg",
            1200,
            1600,
        )
        val example3Zoomed = Image(
            "https://static.shop.example/image/upload/c_limit/w_2500,h_3333,pd_453_200_453_200/v1/simple/04/3311/1157493.jpg",
            2500,
            3333,
        )

        val example4 = Image(
            "https://static.shop.example/image/upload/c_pad,w_1200,h_1600/v1/simple/04/3311/1157494.jpg",
            1200,
            1600,
        )
        val example4Zoomed = Image(
            "https://static.shop.example/image/upload/c_limit/w_2500,h_3333/v1/simple/04/3311/1157494.jpg",
            2500,
            3333,
        )

        val example5 = Image(
            "https://static.shop.example/image/upload/c_pad,w_1200,h_1600/v1/simple/04/3311/1394879.jpg",
            1200,
            1600,
        )
        val example5Zoomed = Image(
            "https://static.shop.example/image/upload/c_limit/w_2500,h_3333/v1/simple/04/3311/1394879.jpg",
            2500,
            3333,
        )

        /**
         * Taller than wide, with a ratio of 992/743 ≈ 1.335.
         */
        val exampleVerticalImage = Image(
            url = "https://static.shop.example/image/upload/q_90/cms/OCMs/Homepage%20Banner/2024/CW02/HB3_KW02_KitchenAcc.jpg",
            width = 743,
            height = 992,
            alt = "Hero banner default image",
        )

        /**
         * Wider than tall, with a ratio of 200/588 ≈ 0.340, which the next two samples share.
         */
        val exampleHorizontalImage = Image(
            url = "https://images.ctfassets.net/SPACE_ID/3PzmnCikQUVTqGKbq0DF9H/8a2554ee34b1f6204db8d8bd8ae2e315/Banner_Collection.jpg",
            width = 588,
            height = 200,
            alt = "Collections banner default image",
        )

        val exampleHorizontalImage2 = Image(
            url = "https://cdn.shop.example/image/upload/f_auto/t_default.campaign_medium_43/v1702568088/club/de/campaign/DECAMP272/original_43",
            width = 588,
            height = 200,
            alt = "Example image",
        )

        val exampleGifImage = Image(
            url = "https://i0.wp.com/www.printmag.com/wp-content/uploads/2021/02/4cbe8d_f1ed2800a49649848102c68fc5a66e53mv2.gif?fit=476%2C280&ssl=1",
            width = 588,
            height = 200,
            alt = "Example image",
        )

        val exampleEnergyEfficiencyChartImage = Image(
            url = "https://eprel.ec.europa.eu/api/product/406224/labels?type=BIG_COLOR&format=png",
            width = 220,
            height = 440,
            alt = "Example image",
        )
        // Image representative examples - ends

        val exampleNoData = Image(
            url = "",
            width = 0,
            height = 0,
        )

        /**
         * Builds an Image from any path with the fallback size and no alt text; the path is not
         * checked, so an empty one gives a value equal to invalid.
         */
        fun createDefaultSized(path: String) = Image(
            path,
            FALLBACK_IMAGE_WIDTH,
            FALLBACK_IMAGE_HEIGHT,
        )
    }

    /**
     * Returns height divided by width, so 1600/1200 gives about 1.333, and exampleNoData, whose
     * width is 0, gives 0.
     */
    fun getHeightToWidthRatio(): Float {
        // Zero width is caught first so the float division never produces Infinity or NaN.
        return if (width == 0) {
            0f
        } else {
            // Converting height to Float first avoids integer division, which would turn 1600/1200
            // into 1.
            height.toFloat() / width
        }
    }
}
