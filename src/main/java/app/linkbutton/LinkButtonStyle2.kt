/*
 * Groups link button colour schemes as sealed subclasses; Default uses AppColors2.blueGrey
 * normally and AppColors2.paleGreen when inactive.
 */
package app.linkbutton

import app.theme.AppColors2

sealed class LinkButtonStyle2(
  val style: LinkButtonUiStyle,
) {

  object Default : LinkButtonStyle2(
    LinkButtonUiStyle(
      default = LinkButtonUiColor(AppColors2.blueGrey),
      inactive = LinkButtonUiColor(AppColors2.paleGreen),
    ),
  )
}
