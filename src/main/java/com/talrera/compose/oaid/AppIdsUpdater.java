package com.talrera.compose.oaid;

/**
 * Result of asking for the device id (OAID): the id, or word that the id certificate has expired
 * (the app then fetches a new one and hands it to ComposeManager.downloadOAIDPem).
 */
public abstract class AppIdsUpdater {

    public abstract void onIdsValid(String ids);

    public abstract void onIdCertExpired();
}
