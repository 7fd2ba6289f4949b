package d8

// The base the app's slider adapter names: autoimageslider's SliderViewAdapter as the app fills it in
// (app/slider/ImageSliderAdapter.kt makes and binds the pages).
typealias SliderBaseAdapter = app.slider.ImageSliderAdapter
