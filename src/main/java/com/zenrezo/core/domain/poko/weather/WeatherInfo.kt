package com.zenrezo.core.domain.poko.weather

// The weather at the centre: the place's name, its temperature and a description
data class WeatherInfo(val name: String, val temperature: Double, val description: String)
