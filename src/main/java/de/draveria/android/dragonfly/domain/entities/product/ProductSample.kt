package de.draveria.android.dragonfly.domain.entities.product

import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage

/**
 * The Off White 140 x 200 cm Lennon bed that PdpViewState's sample states show, in the entity's
 * current shape. ProductExamples.kt holds it (and its siblings) in an older shape of ProductVariant
 * (integrationId, name, tabs, reviewsInfo) and stays out of the build; the values here are its.
 */
val ProductVariant.Companion.lennonBedOffWhite140x200: ProductVariant
    get() {
        val productSku = "45235439403259"

        return ProductVariant(
            variantId = productSku,
            sku = productSku,
            title = "Polsterbett Lennon mit Stauraum",
            brand = Brand("House Brand", "https://www.shop.example/n/housebrand/"),
            images = listOf(
                MultiResolutionImage(
                    Image("https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/15/1671/2061872.jpg", 695, 927),
                    Image("https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/15/1671/2061872.jpg", 1500, 2000)
                )
            ),
            video = null,
            price = Price(1099.0, "EUR", "1.099€", "#F24F2B"),
            originalPrice = Price(1299.0, "EUR", "1.299€*", "#1D1D1F"),
            omnibusPrice = Price(999.0, "EUR", "999€", "#1D1D1F"),
            colorName = "Webstoff Off White",
            size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
            hasStock = true,
            showBackInRenreZo = false,
            energyEfficiency = null,
            colorVariants = emptyList(),
            sizeVariants = listOf(
                SizeVariant(productSku, "B 208 x T 243 cm (Liegeflache 140 x 200 cm)", true, Price(1099.0, "EUR", "1.099€", "#F24F2B"),
                    Price(1299.0, "EUR", "1.299€", "#1D1D1F")),
                SizeVariant("45235440189691", "B 228 x T 243 cm (Liegeflache 160 x 200 cm)", true,
                    Price(1050.0, "EUR", "1.050€", "#F24F2B"), Price(1349.0, "EUR", "1.349€", "#1D1D1F"))
            ),
            arModel = null,
            bundleProducts = null,
            details = emptyList(),
            deliveryInformation = DeliveryInformation("https://www.shop.example")
        )
    }
