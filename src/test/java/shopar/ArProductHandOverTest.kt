/*
 * Checks that a SimpleProduct handed to the AR screen survives the trip through an Intent extra.
 * The simple is wrapped in a ProductParcel, the whole Intent is written to a Parcel and read back,
 * and the unwrapped result must equal the original. The later asserts also check that the parent
 * product, its simples and the final price come back with it.
 */
package shopar

import android.content.Intent
import android.os.Parcel
import app.catalog.ArModel
import app.catalog.Image2
import app.catalog.Price2
import app.catalog.Product2
import app.catalog.SimpleProduct
import com.callaria.android.product.ProductParcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AR screen is opened with the chosen simple as a ProductParcel extra and rebuilds the product from it. */
@RunWith(RobolectricTestRunner::class)
class ArProductHandOverTest {

    @Test
    fun `the AR screen gets back the simple it was opened for, with its product and 3D model`() {
        val image = Image2("https://127.0.0.1/sofa.jpg", 525, 700)
        val product = Product2("SOFA-1", "Sofa Alba", image, image, null,
            Price2("899.00", "EUR", "899,00 €", ""), simples = arrayListOf(), link = "")
        val grey = SimpleProduct(product, "SOFA-1-GREY", price = Price2("899.00", "EUR", "899,00 €", ""),
            specialPrice = Price2("799.00", "EUR", "799,00 €", ""), size = "3-seater", quantity = 4,
            bigImage = "https://127.0.0.1/sofa-grey.jpg", colorVariants = listOf("SOFA-1-GREY", "SOFA-1-GREEN"),
            arModel = ArModel("https://127.0.0.1/sofa.glb", null), position = 2)
        // The two simples are added after construction, so the parent's simples list holds both
        // when the parcel is built; the received product must still carry both of them.
        product.simples += listOf(grey, grey.copy(sku = "SOFA-1-GREEN"))

        val intent = Intent().putExtra("ar_view_product", ProductParcel.fromSimpleProduct(grey))
        val parcel = Parcel.obtain()
        // Writing the Intent to a real Parcel forces the extra through marshalling, so the check
        // cannot pass by reading back the same in-memory object.
        intent.writeToParcel(parcel, 0)
        // Rewinds to the start of the written data; without it the read would begin at the end of
        // what was just written.
        parcel.setDataPosition(0)
        val received = Intent.CREATOR.createFromParcel(parcel)
            .getParcelableExtra<ProductParcel>("ar_view_product")!!.toDomainProduct()

        assertEquals(grey, received)
        assertEquals("SOFA-1", received.product.sku)
        assertEquals("Sofa Alba", received.product.name)
        assertEquals(2, received.product.simples.size)
        // The final price resolves to the special price here, 799.00, not the regular 899.00.
        assertEquals("799.00", received.finalPrice.amount)
    }
}
