package com.zenrezo.core.domain.poko.weather

// The weather at the centre: the place's name, its temperature and a description
data class WeatherInfo(@JvmField val name: String, @JvmField val temperature: Double, @JvmField val description: String)
