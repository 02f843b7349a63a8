/*
 * Joins slider tracking and home section callbacks without adding members.
 */
package app.slider.events

interface HomeTrackingListener :
    SliderTrackingListener,
    HomeSectionListener
