// Stand-in for com.telefonica:nestedscrollwebview, which no registry here serves: NestedScrollWebView
// built from a context, the only member the app calls; a plain WebView (its nested scrolling with a
// collapsing parent is not reproduced).
package com.telefonica.nestedscrollwebview

import android.content.Context
import android.webkit.WebView

open class NestedScrollWebView(context: Context) : WebView(context)
