/*
 * Groups settings into three fixed kinds of section, each holding a list of SettingItem and taking
 * its title from a string resource looked up through a Context, so titles follow the app's
 * resource configuration.
 */
package app.settings

import android.content.Context
import app.StringIds
import dto.CampaignItem

/**
 * Being sealed, the three nested subclasses are the only direct subtypes, so a when over them
 * needs no else branch.
 */
sealed class SettingsSectionBase : CampaignItem {

    abstract fun getItems(): List<SettingItem>

    abstract fun title(context: Context): String

    data class AccountSection(private val items: List<SettingItem>) : SettingsSectionBase() {
        override fun getItems(): List<SettingItem> {
            return items
        }
        override fun title(context: Context): String {
            return context.getString(StringIds.setting_section_account)
        }
        /**
         * Replaces the generated data-class text with a short label such as Account(items=[...]),
         * while equality still compares the items list.
         */
        override fun toString(): String {
            return "Account(items=" + getItems() + ")"
        }
    }

    data class OtherSection(private val items: List<SettingItem>) : SettingsSectionBase() {
        override fun getItems(): List<SettingItem> {
            return items
        }
        override fun title(context: Context): String {
            return context.getString(StringIds.setting_section_other)
        }
        override fun toString(): String {
            return "Other(items=" + getItems() + ")"
        }
    }

    data class ServiceSection(private val items: List<SettingItem>) : SettingsSectionBase() {
        override fun getItems(): List<SettingItem> {
            return items
        }
        override fun title(context: Context): String {
            return context.getString(StringIds.setting_section_service)
        }
        override fun toString(): String {
            return "Service(items=" + getItems() + ")"
        }
    }

}
