/*
 * Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which App.onCreate loads.
 * Not the vendor's library: it holds nothing, so the load succeeds on this machine; the device id
 * itself comes from ComposeManager.injectIMEI. Built for the host by build/resources.py.
 */
