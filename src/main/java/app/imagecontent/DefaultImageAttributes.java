/*
 * Package-private concrete subclass of ImageAttributes that adds no members.
 */
package app.imagecontent;

class DefaultImageAttributes extends ImageAttributes { }
