/*
 * Builds four fixed example variants of one upholstered bed, two colours in two sizes each, as
 * extension properties on the ProductVariant companion, so callers read them as
 * ProductVariant.lennonBedOffWhite140x200 and so on. The list property at the top gathers them in
 * the order off-white 140, off-white 160, olive 140, olive 160. Every property uses a custom
 * getter with no backing field, so each read builds a new object graph instead of returning a
 * cached instance. The variants refer to each other only through SKU strings in their
 * colorVariants and sizeVariants lists, so the four SKUs form a cross-linked set that has to stay
 * consistent when any one of them changes. Shared pieces such as the energy chart image and the
 * detail overlay images come from members on the Image companion.
 */
package de.draveria.android.dragonfly.domain.entities.product

import de.draveria.android.dragonfly.domain.entities.common.AppImage
import de.draveria.android.dragonfly.domain.entities.common.Events
import de.draveria.android.dragonfly.domain.entities.common.Image
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.entities.common.OpenDetailsOverlay
import de.draveria.android.dragonfly.domain.entities.common.OpenDetailsWebView
import de.draveria.android.dragonfly.domain.entities.common.Video
import de.draveria.android.dragonfly.domain.entities.common.VideoQuality
import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiency
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiencyLabel
import de.draveria.android.dragonfly.domain.entities.eel.EnergyEfficiencySheet

//region LENNON BED
val ProductVariant.Companion.lennonBed: List<ProductVariant>
    get() = listOf(
            lennonBedOffWhite140x200,
            lennonBedOffWhite160x200,
            lennonBedOlive140x200,
            lennonBedOlive160x200
    )

/**
 * Off-white variant with the 140 x 200 lying surface, and the only one of the four that carries
 * bundleProductsData and has no video. Because the getter builds a fresh ProductVariant on each
 * read, two reads are separate objects, and code that compares variants by reference will see them
 * as different. Its SKU is the target of the off-white swatch in lennonBedOlive140x200 and of the
 * 140 size entry in lennonBedOffWhite160x200. A new value here must be copied into both of those
 * lists, or selecting that swatch or size will lead to a SKU that no variant in this set has.
 */
val ProductVariant.Companion.lennonBedOffWhite140x200: ProductVariant
    get() {
        // The local keeps three places in step: the variant's own sku, its own swatch in
        // colorVariants and its own entry in sizeVariants. The remaining entries in those lists
        // are literals that name sibling variants. For example, 45235439763707 in the olive swatch
        // is the sku of lennonBedOlive140x200, and 45235440189691 in the second size entry is the
        // sku of lennonBedOffWhite160x200.
        val productSku = "45235439403259"

        // The gallery holds four MultiResolutionImage entries, each pairing a padded 695 x 927
        // image with a 1500 x 2000 one. Both have about the same 3:4 shape (695 / 927 ≈ 0.75 and
        // 1500 / 2000 = 0.75), so switching between them does not change the layout. The main
        // price is drawn in #F24F2B, while retail and wholesale prices use #1D1D1F, and only the
        // retail displayValue ends in an asterisk. The second size entry repeats 1050 and 1349,
        // which are the price and retailPrice of lennonBedOffWhite160x200, but without that
        // asterisk. Any price change has to be made in both places.
        return ProductVariant(
                sku = productSku,
                integrationId = "DEQ21WES55112-176151",
                name = "Polsterbett Lennon mit Stauraum",
                brand = Brand("House Brand", "https://www.shop.example/n/housebrand/"),
                images = listOf(
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/15/1671/2061872.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/15/1671/2061872.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/15/1671/2094970.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/15/1671/2094970.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/15/1671/2058757.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/15/1671/2058757.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/15/1671/2058757.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/15/1671/2058757.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        )

                ),
                video = null,
                price = Price(
                        priceInCents = 1099.0,
                        currency = "EUR",
                        displayValue = "1.099€",
                        color = "#F24F2B"
                ),
                retailPrice = Price(
                        priceInCents = 1299.0,
                        currency = "EUR",
                        displayValue = "1.299€*",
                        color = "#1D1D1F"
                ),
                wholesalePrice = Price(
                        priceInCents = 999.0,
                        currency = "EUR",
                        displayValue = "999€",
                        color = "#1D1D1F"
                ),
                color = "Webstoff Off White",
                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                isPrimaryProduct = true,
                isVariantIndicative = false,
                energyEfficiency = EnergyEfficiency(
                        label = EnergyEfficiencyLabel.A,
                        chartImage = Image.exampleEnergyEfficiencyChartImage,
                        sheet = EnergyEfficiencySheet(
                                title = "Produktdatenblatt",
                                src = "https://eprel.ec.europa.eu/api/product/406224/fiches?language=DE")
                ),
                colorVariants = listOf(
                        ColorVariant(
                                productSku = productSku,
                                displayName = "Webstoff Off White",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES55112/DEQ21WES55112.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        ),
                        ColorVariant(
                                productSku = "45235439763707",
                                displayName = "Cord Olivgrun",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES56285/DEQ21WES56285.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        )
                ),
                sizeVariants = listOf(
                        SizeVariant(
                                productSku = productSku,
                                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                                true,
                                Price(1099.0, "EUR", "1.099€", "#F24F2B"),
                                Price(1299.0, "EUR", "1.299€", "#1D1D1F")
                        ),
                        SizeVariant(
                                productSku = "45235440189691",
                                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                                true,
                                Price(1050.0, "EUR", "1.050€", "#F24F2B"),
                                Price(1349.0, "EUR", "1.349€", "#1D1D1F")
                        )
                ),
                bundleProducts = null,
                bundleProductsData = BundleProductsData(products = listOf(
                        BundleProduct(
                                sku = "45235440746747",
                                integrationId = "DEQ21WES56285-176178",
                                price = Price(200.0, "EUR", "200€", "#1D1D1F"),
                                retailPrice = null,
                                wholesalePrice = null,
                                size = "B 60 x 120",
                                isPrimaryProduct = true
                        ),
                        BundleProduct(
                                sku = "45235440779515",
                                integrationId = "DEQ21WES56285-176179",
                                price = Price(220.0, "EUR", "220€", "#1D1D1F"),
                                retailPrice = null,
                                wholesalePrice = null,
                                size = "B 60 x 140",
                                isPrimaryProduct = true
                        ),
                        BundleProduct(
                                sku = "45235439075579",
                                integrationId = "DEQ21WES56285-176180",
                                price = Price(230.0, "EUR", "230€", "#1D1D1F"),
                                retailPrice = null,
                                wholesalePrice = null,
                                size = "B 60 x 160",
                                isPrimaryProduct = false
                        ),
                        BundleProduct(
                                sku = "45235439796475",
                                integrationId = "DEQ21WES56285-176190",
                                price = Price(180.0, "EUR", "180€", "#F24F2B"),
                                retailPrice = Price(260.0, "EUR", "260€", "#1D1D1F"),
                                wholesalePrice = Price(260.0, "EUR", "260€", "#1D1D1F"),
                                size = "B 60 x 180",
                                isPrimaryProduct = true
                        )
                ),
                        translations = BundleProductSelectorTranslations(
                                title = "Duvet",
                                selectTitle = "Choose pillowcase",
                                noneOption = "No pillowcase",
                                dropdownLabel = "Pillow"
                        )
                ),
                tabs = listOf(
                        ListItem(
                                title = "Size info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Size Info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Size info content", images = listOf(
                                                        AppImage(
                                                                mobile = Image.example1,
                                                                desktop = Image.example1
                                                        ),
                                                        AppImage(
                                                                mobile = Image.example2,
                                                                desktop = Image.example2
                                                        ))
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Product details",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Product Details",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details content",
                                                        images = emptyList()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Customer reviews",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = ReviewsInfo(
                                        rating = 4.5,
                                        reviewCount = 150
                                ),
                                targetComponent = "Customer reviews",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/product/reviews?sku=DEQ22WES06268")
                                        )
                                )
                        ),
                        ListItem(
                                title = "We care",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "We care",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Dieses Produkt wird aus nachhaltig gewonnenem Holz hergestellt, das FSC®-zertifiziert ist N003477. Der Forest Stewardship Council (FSC®) gewährleistet eine wirtschaftlich rentable, sozial und ökologisch nachhaltige Bewirtschaftung der globalen Wälder. Das FSC-Siegel garantiert, dass Holzprodukte aus verantwortungsvoll bewirtschafteten Wäldern oder anderen verantwortungsvollen Quellen stammen, die die Rechte der lokalen Gemeinden wahren und die Ökosysteme schützen. Dieses Produkt enthält CertiPUR™-zertifizierten Schaumstoff. CertiPUR™ ist ein Zertifizierungsprogramm für die Umwelt-, Gesundheits- und Sicherheitseigenschaften von Polyurethanschaum, der in Bettwaren und Polstermöbeln verwendet wird. Die Zertifizierung spezifiziert eingeschränkte Substanzen, die bei der Herstellung von Polyurethanschaumstoffen nicht verwendet werden dürfen oder eingeschränkt werden sollten. Die Kennzeichnung als „WE CARE“ basiert auf den vom Hersteller bereitgestellten Informationen über das Produkt.Weitere Informationen über unseren Ansatz zur Nachhaltigkeitskennzeichnung findest Du unter: www.shop.example/sustainability.",
                                                        images = listOf()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Shipping & returns",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Shipping & returns",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/")
                                        )
                                )
                        ),
                        ListItem(
                                title = "Manufacturer info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Manufacturer info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Manufacturer information content",
                                                        images = listOf()
                                                )
                                        )
                                )
                        )
                ),
                deliveryInformation = DeliveryInformation("https://www.shop.example"))
    }

/**
 * Off-white variant with the 160 x 200 lying surface. Compared with the 140 size it adds the HD
 * video that the olive variants also carry, and it drops the bundle data. Its energy-efficiency
 * block, delivery information and tab set match the 140 off-white entry. Its SKU is the target of
 * the 160 size entry in lennonBedOffWhite140x200 and of the off-white swatch in
 * lennonBedOlive160x200, so both of those lists follow any change to it. Each read builds a new
 * instance, as with the other getters.
 */
val ProductVariant.Companion.lennonBedOffWhite160x200: ProductVariant
    get() {
        // Only sku and the second sizeVariants entry read this local. The matching off-white
        // swatch in colorVariants repeats the same digits as a literal. If the SKU is renamed
        // without also editing that literal, the swatch for the variant's own colour will point to
        // a different SKU than the variant itself, and the current colour may no longer match the
        // selected swatch.
        val productSku = "45235440189691"

        // The first two gallery pairs use the same image URLs as lennonBedOffWhite140x200, and
        // only the third and fourth pairs point to different files. The first sizeVariants entry
        // repeats 1099 and 1299, the price and retailPrice of lennonBedOffWhite140x200, so that
        // pair has to follow any change to the 140 variant. The second size entry repeats this
        // variant's own 1050 and 1349. In the first ColorVariant the newsletter flag is passed by
        // position rather than by name, so reordering the ColorVariant parameters would silently
        // change what that true means here. The reviews tab carries 4.0 from 200 reviews.
        return ProductVariant(
                sku = productSku,
                integrationId = "DEQ21WES55112-176152",
                name = "Polsterbett Lennon mit Stauraum",
                brand = Brand("House Brand", "https://www.shop.example/n/housebrand/"),
                images = listOf(
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/15/1671/2061872.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/15/1671/2061872.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/15/1671/2094970.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/15/1671/2094970.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/25/1671/2058758.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/25/1671/2058758.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/25/1671/2058758.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/25/1671/2058758.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        )

                ),
                video = Video(
                        "https://player.vimeo.com/progressive_redirect/playback/808781471/rendition/720p/file.mp4?loc=external&oauth2_token_id=YOUR_OAUTH2_TOKEN_ID&signature=YOUR_SIGNATURE",
                        VideoQuality.HD
                ),
                price = Price(
                        priceInCents = 1050.0,
                        currency = "EUR",
                        displayValue = "1.050€",
                        color = "#F24F2B"
                ),
                retailPrice = Price(
                        priceInCents = 1349.0,
                        currency = "EUR",
                        displayValue = "1.349€*",
                        color = "#1D1D1F"
                ),
                wholesalePrice = Price(
                        priceInCents = 1020.0,
                        currency = "EUR",
                        displayValue = "1.020€",
                        color = "#1D1D1F"
                ),
                color = "Webstoff Off White",
                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                isPrimaryProduct = true,
                isVariantIndicative = false,
                energyEfficiency = EnergyEfficiency(
                        label = EnergyEfficiencyLabel.A,
                        chartImage = Image.exampleEnergyEfficiencyChartImage,
                        sheet = EnergyEfficiencySheet(
                                title = "Produktdatenblatt",
                                src = "https://eprel.ec.europa.eu/api/product/406224/fiches?language=DE")
                ),
                colorVariants = listOf(
                        ColorVariant(
                                productSku = "45235440189691",
                                displayName = "Webstoff Off White",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES55112/DEQ21WES55112.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                true
                        ),
                        ColorVariant(
                                productSku = "45308238594299",
                                displayName = "Cord Olivgrun",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES56285/DEQ21WES56285.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        )
                ),
                sizeVariants = listOf(
                        SizeVariant(
                                productSku = "45235439403259",
                                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                                true,
                                Price(1099.0, "EUR", "1.099€", "#F24F2B"),
                                Price(1299.0, "EUR", "1.299€", "#1D1D1F")
                        ),
                        SizeVariant(
                                productSku = productSku,
                                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                                true,
                                Price(1050.0, "EUR", "1.050€", "#F24F2B"),
                                Price(1349.0, "EUR", "1.349€", "#1D1D1F")
                        )
                ),
                bundleProducts = null,
                bundleProductsData = null,
                tabs = listOf(
                        ListItem(
                                title = "Size info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Size Info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Size info content", images = listOf(
                                                        AppImage(
                                                                mobile = Image.example1,
                                                                desktop = Image.example1
                                                        ),
                                                        AppImage(
                                                                mobile = Image.example2,
                                                                desktop = Image.example2
                                                        ))
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Product details",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Product Details",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details content",
                                                        images = emptyList()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Customer reviews",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = ReviewsInfo(
                                        rating = 4.0,
                                        reviewCount = 200
                                ),
                                targetComponent = "Customer reviews",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/product/reviews?sku=DEQ22WES06268")
                                        )
                                )
                        ),
                        ListItem(
                                title = "We care",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "We care",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Dieses Produkt wird aus nachhaltig gewonnenem Holz hergestellt, das FSC®-zertifiziert ist N003477. Der Forest Stewardship Council (FSC®) gewährleistet eine wirtschaftlich rentable, sozial und ökologisch nachhaltige Bewirtschaftung der globalen Wälder. Das FSC-Siegel garantiert, dass Holzprodukte aus verantwortungsvoll bewirtschafteten Wäldern oder anderen verantwortungsvollen Quellen stammen, die die Rechte der lokalen Gemeinden wahren und die Ökosysteme schützen. Dieses Produkt enthält CertiPUR™-zertifizierten Schaumstoff. CertiPUR™ ist ein Zertifizierungsprogramm für die Umwelt-, Gesundheits- und Sicherheitseigenschaften von Polyurethanschaum, der in Bettwaren und Polstermöbeln verwendet wird. Die Zertifizierung spezifiziert eingeschränkte Substanzen, die bei der Herstellung von Polyurethanschaumstoffen nicht verwendet werden dürfen oder eingeschränkt werden sollten. Die Kennzeichnung als „WE CARE“ basiert auf den vom Hersteller bereitgestellten Informationen über das Produkt.Weitere Informationen über unseren Ansatz zur Nachhaltigkeitskennzeichnung findest Du unter: www.shop.example/sustainability.",
                                                        images = listOf()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Shipping & returns",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Shipping & returns",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/")
                                        )
                                )
                        ),
                        ListItem(
                                title = "Manufacturer info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Manufacturer info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Manufacturer information content",
                                                        images = listOf()
                                                )
                                        )
                                )
                        )
                ),
                deliveryInformation = DeliveryInformation("https://www.shop.example"))
    }

/**
 * Olive variant with the 140 x 200 lying surface. It is the only one of the four built with
 * isPrimaryProduct false and isVariantIndicative true; the other three use true and false. Its SKU
 * is the target of the olive swatch in lennonBedOffWhite140x200 and of the 140 size entry in
 * lennonBedOlive160x200. Changing it means editing both of those literals, or those links will
 * lead to a SKU that no variant here has.
 */
val ProductVariant.Companion.lennonBedOlive140x200: ProductVariant
    get() {
        // The local feeds sku and the first sizeVariants entry. The olive swatch in colorVariants
        // writes the same digits as a literal, so both have to change together. The other literals
        // name siblings: 45235439403259 is lennonBedOffWhite140x200, and 45308238594299 is
        // lennonBedOlive160x200.
        val productSku = "45235439763707"

        // The gallery URLs here are exactly the four pairs used by lennonBedOlive160x200, so the
        // two olive sizes show the same pictures and differ from both off-white variants. The
        // price trio is 1699, 1899 and 869. In sizeVariants, the 160 entry copies 1020 and 1449
        // from lennonBedOlive160x200 and passes false as its positional flag, while the 140 entry
        // passes true. The off-white variants pass true for both sizes. The reviews tab carries
        // 3.5 from 150 reviews, and all six tabs otherwise repeat the titles, targets and click
        // events of the other variants.
        return ProductVariant(
                sku = productSku,
                integrationId = "DEQ21WES56285-176175",
                name = "Polsterbett Lennon mit Stauraum",
                brand = Brand("House Brand", "https://www.shop.example/n/housebrand/"),
                images = listOf(
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/57/1671/2054467.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/57/1671/2054467.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/57/1671/2055603.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/57/1671/2055603.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/57/1671/2058765.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/57/1671/2058765.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/57/1671/2058765.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/57/1671/2058765.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        )
                ),
                video = Video(
                        "https://player.vimeo.com/progressive_redirect/playback/808781471/rendition/720p/file.mp4?loc=external&oauth2_token_id=YOUR_OAUTH2_TOKEN_ID&signature=YOUR_SIGNATURE",
                        VideoQuality.HD
                ),
                price = Price(
                        priceInCents = 1699.0,
                        currency = "EUR",
                        displayValue = "1.699€",
                        color = "#F24F2B"
                ),
                retailPrice = Price(
                        priceInCents = 1899.0,
                        currency = "EUR",
                        displayValue = "1.899€*",
                        color = "#1D1D1F"
                ),
                wholesalePrice = Price(
                        priceInCents = 869.0,
                        currency = "EUR",
                        displayValue = "869€",
                        color = "#1D1D1F"
                ),
                color = "Cord Olivgrun",
                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                isPrimaryProduct = false,
                isVariantIndicative = true,
                energyEfficiency = EnergyEfficiency(
                        label = EnergyEfficiencyLabel.A,
                        chartImage = Image.exampleEnergyEfficiencyChartImage,
                        sheet = EnergyEfficiencySheet(
                                title = "Produktdatenblatt",
                                src = "https://eprel.ec.europa.eu/api/product/406224/fiches?language=DE")
                ),
                colorVariants = listOf(
                        ColorVariant(
                                productSku = "45235439403259",
                                displayName = "Webstoff Off White",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES55112/DEQ21WES55112.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        ),
                        ColorVariant(
                                productSku = "45235439763707",
                                displayName = "Cord Olivgrun",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES56285/DEQ21WES56285.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        )
                ),
                sizeVariants = listOf(
                        SizeVariant(
                                productSku = productSku,
                                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                                true,
                                Price(1699.0, "EUR", "1.699€", "#F24F2B"),
                                Price(1899.0, "EUR", "1.899€", "#1D1D1F")
                        ),
                        SizeVariant(
                                productSku = "45308238594299",
                                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                                false,
                                Price(1020.0, "EUR", "1.020€", "#F24F2B"),
                                Price(1449.0, "EUR", "1.449€", "#1D1D1F")
                        )
                ),
                bundleProducts = null,
                bundleProductsData = null,
                tabs = listOf(
                        ListItem(
                                title = "Size info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Size Info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Size info content", images = listOf(
                                                        AppImage(
                                                                mobile = Image.example1,
                                                                desktop = Image.example1
                                                        ),
                                                        AppImage(
                                                                mobile = Image.example2,
                                                                desktop = Image.example2
                                                        ))
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Product details",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Product Details",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details content",
                                                        images = emptyList()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Customer reviews",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = ReviewsInfo(
                                        rating = 3.5,
                                        reviewCount = 150
                                ),
                                targetComponent = "Customer reviews",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/product/reviews?sku=DEQ22WES06268")
                                        )
                                )
                        ),
                        ListItem(
                                title = "We care",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "We care",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Dieses Produkt wird aus nachhaltig gewonnenem Holz hergestellt, das FSC®-zertifiziert ist N003477. Der Forest Stewardship Council (FSC®) gewährleistet eine wirtschaftlich rentable, sozial und ökologisch nachhaltige Bewirtschaftung der globalen Wälder. Das FSC-Siegel garantiert, dass Holzprodukte aus verantwortungsvoll bewirtschafteten Wäldern oder anderen verantwortungsvollen Quellen stammen, die die Rechte der lokalen Gemeinden wahren und die Ökosysteme schützen. Dieses Produkt enthält CertiPUR™-zertifizierten Schaumstoff. CertiPUR™ ist ein Zertifizierungsprogramm für die Umwelt-, Gesundheits- und Sicherheitseigenschaften von Polyurethanschaum, der in Bettwaren und Polstermöbeln verwendet wird. Die Zertifizierung spezifiziert eingeschränkte Substanzen, die bei der Herstellung von Polyurethanschaumstoffen nicht verwendet werden dürfen oder eingeschränkt werden sollten. Die Kennzeichnung als „WE CARE“ basiert auf den vom Hersteller bereitgestellten Informationen über das Produkt.Weitere Informationen über unseren Ansatz zur Nachhaltigkeitskennzeichnung findest Du unter: www.shop.example/sustainability.",
                                                        images = listOf()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Shipping & returns",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Shipping & returns",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/")
                                        )
                                )
                        ),
                        ListItem(
                                title = "Manufacturer info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Manufacturer info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Manufacturer information content",
                                                        images = listOf()
                                                )
                                        )
                                )
                        )
                ),
                deliveryInformation = DeliveryInformation("https://www.shop.example"))
    }

/**
 * Olive variant with the 160 x 200 lying surface, and the only one of the four whose
 * DeliveryInformation is built with null instead of the shop address string. Any code reading that
 * field has to accept the null. Its SKU is the target of the olive swatch in
 * lennonBedOffWhite160x200 and of the 160 size entry in lennonBedOlive140x200. Like every other
 * getter here, each read returns a newly built ProductVariant.
 */
val ProductVariant.Companion.lennonBedOlive160x200: ProductVariant
    get() {
        // Only sku and the second sizeVariants entry read this local. The olive swatch in
        // colorVariants repeats the digits as a literal and must be edited along with it. The
        // sibling literals are 45235440189691 for lennonBedOffWhite160x200 and 45235439763707 for
        // lennonBedOlive140x200.
        val productSku = "45308238594299"

        // The price trio is 1020, 1449 and 1030, and the size entry for this variant repeats 1020
        // and 1449 without the retail asterisk. The sizeVariants list has the same SKUs, prices
        // and positional flags (true for 140, false for 160) as the list in lennonBedOlive140x200.
        // So both olive variants offer an identical size picker, and a change to either list has
        // to be made in both. The energy block again uses label A and the shared chart image. The
        // reviews tab carries 1.5 from 150 reviews, the lowest rating of the four, and opens the
        // same reviews web view as the others.
        return ProductVariant(
                sku = productSku,
                integrationId = "DEQ21WES56285-176176",
                name = "Polsterbett Lennon mit Stauraum",
                brand = Brand("House Brand", "https://www.shop.example/n/housebrand/"),
                images = listOf(
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/57/1671/2054467.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/57/1671/2054467.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_pad,w_695,h_927/v1/simple/57/1671/2055603.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/w_1500,h_2000/v1/simple/57/1671/2055603.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/57/1671/2058765.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/57/1671/2058765.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        ),
                        MultiResolutionImage(
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/c_pad,w_695,h_927/v1/simple/57/1671/2058765.jpg",
                                        width = 695,
                                        height = 927,
                                        null
                                ),
                                Image(
                                        "https://static.shop.example/image/upload/c_limit/w_1500,h_2000/v1/simple/57/1671/2058765.jpg",
                                        width = 1500,
                                        height = 2000,
                                        null
                                )
                        )
                ),
                video = Video(
                        "https://player.vimeo.com/progressive_redirect/playback/808781471/rendition/720p/file.mp4?loc=external&oauth2_token_id=YOUR_OAUTH2_TOKEN_ID&signature=YOUR_SIGNATURE",
                        VideoQuality.HD
                ),
                price = Price(
                        priceInCents = 1020.0,
                        currency = "EUR",
                        displayValue = "1.020€",
                        color = "#F24F2B"
                ),
                retailPrice = Price(
                        priceInCents = 1449.0,
                        currency = "EUR",
                        displayValue = "1.449€*",
                        color = "#1D1D1F"
                ),
                wholesalePrice = Price(
                        priceInCents = 1030.0,
                        currency = "EUR",
                        displayValue = "1.030€",
                        color = "#1D1D1F"
                ),
                color = "Cord Olivgrun",
                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                isPrimaryProduct = true,
                isVariantIndicative = false,
                energyEfficiency = EnergyEfficiency(
                        label = EnergyEfficiencyLabel.A,
                        chartImage = Image.exampleEnergyEfficiencyChartImage,
                        sheet = EnergyEfficiencySheet(
                                title = "Produktdatenblatt",
                                src = "https://eprel.ec.europa.eu/api/product/406224/fiches?language=DE")
                ),
                colorVariants = listOf(
                        ColorVariant(
                                productSku = "45235440189691",
                                displayName = "Webstoff Off White",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES55112/DEQ21WES55112.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        ),
                        ColorVariant(
                                productSku = "45308238594299",
                                displayName = "Cord Olivgrun",
                                image = Image(
                                        src = "https://static.shop.example/TEXTURES/DEQ21WES56285/DEQ21WES56285.jpg",
                                        width = 100,
                                        height = 100,
                                        null
                                ),
                                getNewsLetter = true
                        )
                ),
                sizeVariants = listOf(
                        SizeVariant(
                                productSku = "45235439763707",
                                size = "B 208 x T 243 cm (Liegeflache 140 x 200 cm)",
                                true,
                                Price(1699.0, "EUR", "1.699€", "#F24F2B"),
                                Price(1899.0, "EUR", "1.899€", "#1D1D1F")
                        ),
                        SizeVariant(
                                productSku = productSku,
                                size = "B 228 x T 243 cm (Liegeflache 160 x 200 cm)",
                                false,
                                Price(1020.0, "EUR", "1.020€", "#F24F2B"),
                                Price(1449.0, "EUR", "1.449€", "#1D1D1F")
                        )
                ),
                bundleProducts = null,
                bundleProductsData = null,
                tabs = listOf(
                        ListItem(
                                title = "Size info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Size Info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Size info content", images = listOf(
                                                        AppImage(
                                                                mobile = Image.example1,
                                                                desktop = Image.example1
                                                        ),
                                                        AppImage(
                                                                mobile = Image.example2,
                                                                desktop = Image.example2
                                                        ))
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Product details",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Product Details",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details content",
                                                        images = emptyList()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Customer reviews",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = ReviewsInfo(
                                        rating = 1.5,
                                        reviewCount = 150
                                ),
                                targetComponent = "Customer reviews",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/product/reviews?sku=DEQ22WES06268")
                                        )
                                )
                        ),
                        ListItem(
                                title = "We care",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "We care",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Dieses Produkt wird aus nachhaltig gewonnenem Holz hergestellt, das FSC®-zertifiziert ist N003477. Der Forest Stewardship Council (FSC®) gewährleistet eine wirtschaftlich rentable, sozial und ökologisch nachhaltige Bewirtschaftung der globalen Wälder. Das FSC-Siegel garantiert, dass Holzprodukte aus verantwortungsvoll bewirtschafteten Wäldern oder anderen verantwortungsvollen Quellen stammen, die die Rechte der lokalen Gemeinden wahren und die Ökosysteme schützen. Dieses Produkt enthält CertiPUR™-zertifizierten Schaumstoff. CertiPUR™ ist ein Zertifizierungsprogramm für die Umwelt-, Gesundheits- und Sicherheitseigenschaften von Polyurethanschaum, der in Bettwaren und Polstermöbeln verwendet wird. Die Zertifizierung spezifiziert eingeschränkte Substanzen, die bei der Herstellung von Polyurethanschaumstoffen nicht verwendet werden dürfen oder eingeschränkt werden sollten. Die Kennzeichnung als „WE CARE“ basiert auf den vom Hersteller bereitgestellten Informationen über das Produkt.Weitere Informationen über unseren Ansatz zur Nachhaltigkeitskennzeichnung findest Du unter: www.shop.example/sustainability.",
                                                        images = listOf()
                                                )
                                        )
                                )
                        ),
                        ListItem(
                                title = "Shipping & returns",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Shipping & returns",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsWebView(value = "https://www.shop.example/")
                                        )
                                )
                        ),
                        ListItem(
                                title = "Manufacturer info",
                                null,
                                null,
                                null,
                                isExpandable = true,
                                reviewsInfo = null,
                                targetComponent = "Manufacturer info",
                                events = Events(
                                        onClick = listOf(
                                                OpenDetailsOverlay(
                                                        title = "Product Details - Manufacturer information content",
                                                        images = listOf()
                                                )
                                        )
                                )
                        )
                ),
                deliveryInformation = DeliveryInformation(null))
    }
