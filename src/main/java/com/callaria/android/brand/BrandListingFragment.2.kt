package com.callaria.android.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.brands.Brand2
import app.brands.SearchBrandListViewState
import app.nav.StyleIds
import app.ui.theme.ThemeColors
import app.ui.theme.TextStyles
import com.callaria.android.compose.ErrorCard
import com.callaria.android.compose.LoadingIndicator
import com.callaria.android.compose.ToolbarAction
import com.callaria.android.compose.DraveriaAppbar
import ui.appbar.Attributes
import ui.appbar.TitleImage

@Composable
fun BrandItemHeader(header: String) {
    // Shares the 40.dp minimum height with rows; the larger top padding separates letter groups.
    Text(
        text = header,
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .background(Color.White)
            .padding(start = 16.dp, top = 30.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxWidth(),
        style = TextStyles.textStyle11,
    )
}

@Composable
fun BrandItemRow(item: Brand2, onClick: () -> Unit) {
    // Drawn above every row, including the first one under a header.
    Divider(
        color = ThemeColors.color19
    )
    val text = AnnotatedString(item.name)

    val interactionSource = remember { MutableInteractionSource() }

    Text(
        text = text,
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .indication(interactionSource, ripple(bounded = false))
            .padding(16.dp),
        style = TextStyles.textStyle11,
    )
}

@Composable
fun BrandList(
    viewState: State<SearchBrandListViewState?>,
    onBrandClicked: (Brand2) -> Unit,
    onRetryButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit
) {
    // A null state counts as not loading.
    val isLoading = viewState.value?.loading ?: false
    val error = viewState.value?.error
    val brands = viewState.value?.brands
    MaterialTheme {

        Column {
            // The title is used only as the back icon's content description.
            val title = stringResource(StyleIds.brandListTitle)
            val backAction = ToolbarAction.IconAction(
                imageResource = TitleImage.DefaultTitleImage,
                contentDescription = title,
                action = { onBackButtonClicked() }
            )
            DraveriaAppbar(attributes = Attributes(backAction = backAction))

            // Loading takes precedence over error, and error over brands, so a stale list is never
            // shown while a reload runs or after it fails.
            if (isLoading) {
                LoadingIndicator()
            } else if (error != null) {
                ErrorCard(onRetryClick = { onRetryButtonClicked() })
            } else {
                // If the state is null, or brands is null with no error, only the app bar is
                // drawn.
                brands?.let { brandsLetterMap ->
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .testTag("brandListTag")
                    ) {
                        // Groups appear in the map's iteration order; each emits one header item,
                        // then one item per brand, so an empty list leaves a header alone.
                        brandsLetterMap.forEach { (header, itemList) ->
                            item { BrandItemHeader(header = header) }
                            items(itemList) { item ->
                                BrandItemRow(item) {
                                    onBrandClicked(item)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
