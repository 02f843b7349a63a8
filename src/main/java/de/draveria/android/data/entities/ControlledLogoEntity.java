/*
 * Response envelope whose metadata holds a list of ControlledLogo entries.
 */
package de.draveria.android.data.entities;

import java.util.List;

public class ControlledLogoEntity extends BaseEntity {

    public List<ControlledLogo> metadata;

}
