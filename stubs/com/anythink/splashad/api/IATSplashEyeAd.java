package com.anythink.splashad.api;

/**
 * Stand-in (see ATSDK): a splash that shrinks into a corner. The stand-in has none and hands null.
 */
public interface IATSplashEyeAd {
}
