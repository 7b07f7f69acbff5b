/*
 * Defines a location-source plugin contract whose implementations are found at runtime by string
 * alias through an SPI service loader. Callers get an instance from getDLocationPlugin. Every
 * lifecycle and listener method has a default body that only logs the provider's alias, so
 * implementations override just what they need.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.PluginLogger
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

interface DLocationPlugin {

    companion object {

        // SDK内置
        const val ALIAS_DEFAULT = "alias_default"

        const val ALIAS_GPS = "alias_gps"
        const val ALIAS_NLP = "alias_nlp"

        const val ALIAS_DIDI_VDR = "alias_didi_vdr"
        const val ALIAS_DIDI_FLP = "alias_didi_flp"
        const val ALIAS_DIDI_RTK = "alias_didi_rtk"
        const val ALIAS_DIDI_BD = "alias_didi_bd"

        const val ALIAS_DIDI_WIFI = "alias_didi_wifi"

        @Alias(
            [
                ALIAS_DEFAULT,
                ALIAS_GPS,
                ALIAS_NLP,
                ALIAS_DIDI_VDR,
                ALIAS_DIDI_FLP,
                ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD,
                ALIAS_DIDI_WIFI
            ]
        )
        /**
         * When the lookup for alias yields null, the provider registered under ALIAS_DEFAULT is
         * returned instead, so an unknown alias still gives a working plugin.
         */
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            // 找不到该别名的插件时回退到默认插件
            return ServiceLoader.load(DLocationPlugin::class.java, alias).get()
                ?: ServiceLoader.load(DLocationPlugin::class.java, ALIAS_DEFAULT).get()
        }

        annotation class Alias(val values: Array<String>)

    }

    val serviceProvider: ServiceProvider?
        get() = javaClass.getAnnotation(ServiceProvider::class.java)

    fun start() {
        PluginLogger.info("${serviceProvider?.alias} start")
    }

    fun stop() {
        PluginLogger.info("${serviceProvider?.alias} stop")
    }

    fun reStart() {
        PluginLogger.info("${serviceProvider?.alias} reStart")
    }

    fun destroy() {
        PluginLogger.info("${serviceProvider?.alias} destroy")
    }

    fun setLocationListener(locationListener: DLocationListener) {
        PluginLogger.info("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        PluginLogger.info("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }
}
