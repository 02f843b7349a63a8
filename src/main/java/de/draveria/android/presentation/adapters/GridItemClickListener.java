/*
 * Click handler for one grid cell that decides where a tap leads. Products lead to
 * ProductDetailsActivity. Content infusions with a magazine-article deep link lead to MainActivity
 * with that link. Other deep links are resolved at once by DeepLinkHandler. Infusions without a
 * link lead to OverlayActivity, with extras chosen by content type. The Intent is not started
 * here: it is wrapped in a ContentClickedEvent, product views are attached, and the event is
 * posted to the default EventBus for subscribers to act on.
 */
package de.draveria.android.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;
import de.draveria.android.Constants;
import de.draveria.android.R;
import de.draveria.android.data.entities.AdditionalText;
import de.draveria.android.data.entities.Body;
import de.draveria.android.data.entities.Content;
import de.draveria.android.data.entities.ContentInfusion;
import de.draveria.android.data.entities.GridItem;
import de.draveria.android.data.entities.Headline;
import de.draveria.android.data.entities.Image;
import de.draveria.android.data.entities.Product;
import de.draveria.android.domain.deeplinking.DeepLinkHandler;
import de.draveria.android.domain.deeplinking.DraveriaProtocolUriParser;
import de.draveria.android.presentation.activities.MainActivity;
import de.draveria.android.presentation.activities.OverlayActivity;
import de.draveria.android.presentation.activities.ProductDetailsActivity;
import de.draveria.android.transport.ContentClickedEvent;

public class GridItemClickListener implements View.OnClickListener {
    private final GridItem item;
    @NonNull
    private final Context context;
    private DeepLinkHandler mDeepLinkHandler;

    public GridItemClickListener(@NonNull Context context, GridItem item) {
        this.item = item;
        this.context = context;
        // Built with the application context, so the handler does not keep the activity Context
        // passed in.
        mDeepLinkHandler = new DeepLinkHandler(context.getApplicationContext());
    }

    /**
     * The content is cast to Product, so this may only be called for items whose type is
     * "product".
     */
    @NonNull
    private Intent createProductIntent(Content content) {
        Product product = (Product) content;
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(Constants.INTENT_EXTRA_PRODUCT, product);
        return intent;
    }

    /**
     * Each of the four values stays null when its source object is absent. The switch then puts
     * only the keys that the content type uses, e.g. "ci_text" carries TITLE_KEY and
     * DESCRIPTION_KEY only. An unknown type yields an OverlayActivity intent with no extras.
     */
    @NonNull
    private Intent createInfusionIntent(@NonNull GridItem gridItem) {
        ContentInfusion content = (ContentInfusion) gridItem.getContent();

        Intent intent = new Intent(context, OverlayActivity.class);

        String imgUrl = null;
        String text = null;
        String title = null;
        String additionalText = null;
        Image image = content.getDesktopImage();
        if (image != null) {
            imgUrl = image.getUrl();
        }

        Headline headline = content.getHeadline();
        if (headline != null) {
            title = headline.getText();
        }

        Body body = content.getBody();
        if (body != null) {
            text = body.getText();
        }

        AdditionalText nAdditionalText = content.getAdditionalText();
        if (nAdditionalText != null) {
            additionalText = nAdditionalText.getText();
        }

        switch (gridItem.getContentType()) {
            case "ci_image":
                intent.putExtra("IMAGE_KEY", imgUrl);
                break;
            case "ci_text":
                intent.putExtra("TITLE_KEY", title);
                intent.putExtra("DESCRIPTION_KEY", text);
                break;
            case "ci_text_on_image":
                intent.putExtra("TITLE_KEY", title);
                intent.putExtra("IMAGE_KEY", imgUrl);
                intent.putExtra("DESCRIPTION_KEY", text);
                break;
            case "ci_image_and_text":
                intent.putExtra("TITLE_KEY", title);
                intent.putExtra("IMAGE_KEY", imgUrl);
                intent.putExtra("DESCRIPTION_KEY", text);
                intent.putExtra("ADDITIONAL_TEXT_KEY", additionalText);
                break;
        }

        return intent;
    }

    @Override
    public void onClick(@NonNull View v) {
        // On devices whose is_phone resource is false, taps on "ci_image" cells do nothing. This
        // check is case-sensitive, unlike the checks below.
        if (!context.getResources().getBoolean(R.bool.is_phone) && item.getContentType().equals("ci_image")) {
            return;
        }

        String contentType = item.getContentType();
        // Video cells are ignored on every device, and no event is posted for them.
        if (contentType.equalsIgnoreCase("ci_vimeo_video")) {
            return;
        }

        boolean product = contentType.equalsIgnoreCase("product");

        Content content = item.getContent();
        Intent i;
        if (product) {
            i = createProductIntent(content);
            // Adds the high-resolution image URL for the details screen next to the Product
            // itself.
            i.putExtra("PDP.IMG_KEY", ((Product) item.getContent()).imageHighRes);
        } else {
            // The item's content is unwrapped once more and cast to ContentInfusion, so a
            // non-product type must carry one.
            ContentInfusion contentInfusion = (ContentInfusion) content.getContent();
            if (contentInfusion.hasDeepLink()) {
                Uri deepLinkUri = Uri.parse(contentInfusion.getDeeplink().getValue());
                // A magazine-article link opens MainActivity, with the URI as data and a flag
                // marking that it came from a content-infusion link.
                if (DraveriaProtocolUriParser.isMagazineArticle(deepLinkUri, context)) {
                    i = new Intent(context, MainActivity.class);
                    i.putExtra("key_from_magazine_ci_link", true);
                    i.setData(deepLinkUri);
                } else {
                    // Any other link is handed to DeepLinkHandler right away, and the return skips
                    // posting the event.
                    mDeepLinkHandler.resolve(deepLinkUri);
                    return;
                }
            } else {
                i = createInfusionIntent(item);
            }
        }

        ContentClickedEvent contentClickedEvent = new ContentClickedEvent(i);
        contentClickedEvent.isProduct = product;

        if (product) {
            Product prod = (Product) item.getContent();
            // The transition views are found inside the clicked cell; the sold-out and reserved
            // views are set only when the product is in that state, otherwise null.
            contentClickedEvent.imageView = (ImageView) v.findViewById(R.id.img_product);
            contentClickedEvent.nameView = v.findViewById(R.id.txt_name);
            contentClickedEvent.soldoutView = prod.isSoldOut() ? v.findViewById(R.id.txt_sold_out) : null;
            contentClickedEvent.reservedView = prod.isReserved() ? v.findViewById(R.id.txt_reserved) : null;
        }

        EventBus.getDefault().post(contentClickedEvent);
    }
}
