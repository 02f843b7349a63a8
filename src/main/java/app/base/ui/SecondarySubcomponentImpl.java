package app.base.ui;

/**
 * The activity subcomponent that ClubBaseActivityInjector.injectClubViewModel stores in the
 * activity. No caller in the tree uses a member of it.
 */
public final class SecondarySubcomponentImpl {
}
