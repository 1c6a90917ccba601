package app.ads.api.loader.service

/**
 * The service the ad loader hands each request to is one interface under two names:
 * TransferServiceImpl implements it, AdLoader holds it (AdLoader.setTransferService).
 */
typealias TransferService = app.ads.loader.SdkBridge
