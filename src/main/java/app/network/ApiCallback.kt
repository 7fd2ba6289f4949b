package app.network

// The Retrofit callback of the signature upload (DialogActionListener's ApiCallback(7, fragment)):
// DelegatingHandler's kind 7.
typealias ApiCallback = app.support.DelegatingHandler
