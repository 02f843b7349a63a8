package app.linkbutton

import app.theme.AppColors

/**
 * Wraps one LinkButtonUiStyle per variant; Default is a single shared instance.
 */
sealed class LinkButtonStyle2(
  val style: LinkButtonUiStyle,
) {

  object Default : LinkButtonStyle2(
    LinkButtonUiStyle(
      default = LinkButtonUiColor(AppColors.blueGrey),
      inactive = LinkButtonUiColor(AppColors.paleGreen),
    ),
  )
}
