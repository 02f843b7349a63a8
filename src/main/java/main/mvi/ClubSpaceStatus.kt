/*
 * Status of the club space; its single case marks it as opened.
 */
package main.mvi

sealed class ClubSpaceStatus {
    object ClubSpaceOpened : ClubSpaceStatus()
}
