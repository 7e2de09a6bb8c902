/*
 * Exposes a fixed set of Compose Multiplatform string resource handles as properties of one
 * internal object. Each property is created on first read by its matching init_ function and then
 * cached. Callers read a property such as back or save and pass the StringResource to the
 * resources library, which picks the text for the current locale at that time. Caching a handle
 * therefore does not fix the language. The object keeps no other state and needs no call order, so
 * any property may be read first.
 */
package priviria.composeapp.generated.resources

import org.jetbrains.compose.resources.StringResource

/**
 * The object is internal, so it and its members are reachable only inside this module, even though
 * the properties are declared public. Properties appear in ASCII order of name; for example,
 * app_name sorts before appearance because the underscore's code is lower than that of e.
 */
internal object CommonMainString0 {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads from several threads run
   * init_accept_continue only once and all get the same instance. If the initializer throws, no
   * value is stored and the next read tries again.
   */
  public val accept_continue: StringResource by 
      lazy { init_accept_continue() }

  public val active: StringResource by 
      lazy { init_active() }

  public val allow_sensitive: StringResource by 
      lazy { init_allow_sensitive() }

  public val app_name: StringResource by 
      lazy { init_app_name() }

  public val appearance: StringResource by 
      lazy { init_appearance() }

  public val back: StringResource by 
      lazy { init_back() }

  public val clear_log: StringResource by 
      lazy { init_clear_log() }

  public val coming_soon: StringResource by 
      lazy { init_coming_soon() }

  public val contact_us: StringResource by 
      lazy { init_contact_us() }

  public val dashboard_title: StringResource by 
      lazy { init_dashboard_title() }

  public val delete_filter: StringResource by 
      lazy { init_delete_filter() }

  /**
   * The four delivery_ entries share a prefix, but each is still its own lazy property, so reading
   * one does not create the others.
   */
  public val delivery_delivered: StringResource by 
      lazy { init_delivery_delivered() }

  public val delivery_failed: StringResource by 
      lazy { init_delivery_failed() }

  public val delivery_pending: StringResource by 
      lazy { init_delivery_pending() }

  public val delivery_sent: StringResource by 
      lazy { init_delivery_sent() }

  public val edit_rule: StringResource by 
      lazy { init_edit_rule() }

  public val empty_rule_cta: StringResource by 
      lazy { init_empty_rule_cta() }

  public val empty_rule_title: StringResource by 
      lazy { init_empty_rule_title() }

  public val feature_request: StringResource by 
      lazy { init_feature_request() }

  public val feedback: StringResource by 
      lazy { init_feedback() }

  public val forward_all: StringResource by 
      lazy { init_forward_all() }

  public val foundation_badge: StringResource by 
      lazy { init_foundation_badge() }

  public val foundation_scope_body: StringResource by 
      lazy { init_foundation_scope_body() }

  public val foundation_scope_title: StringResource by 
      lazy { init_foundation_scope_title() }

  public val grant: StringResource by 
      lazy { init_grant() }

  public val headline: StringResource by 
      lazy { init_headline() }

  public val help_support: StringResource by 
      lazy { init_help_support() }

  public val history_title: StringResource by 
      lazy { init_history_title() }

  public val legal: StringResource by 
      lazy { init_legal() }

  public val master_switch: StringResource by 
      lazy { init_master_switch() }

  public val nav_filters: StringResource by 
      lazy { init_nav_filters() }

  public val nav_history: StringResource by 
      lazy { init_nav_history() }

  public val nav_pcsync: StringResource by 
      lazy { init_nav_pcsync() }

  public val nav_push: StringResource by 
      lazy { init_nav_push() }

  public val next: StringResource by 
      lazy { init_next() }

  public val onboarding_body: StringResource by 
      lazy { init_onboarding_body() }

  public val onboarding_title: StringResource by 
      lazy { init_onboarding_title() }

  public val paused: StringResource by 
      lazy { init_paused() }

  public val privacy: StringResource by 
      lazy { init_privacy() }

  public val privacy_policy: StringResource by 
      lazy { init_privacy_policy() }

  public val rationale_body: StringResource by 
      lazy { init_rationale_body() }

  public val rationale_title: StringResource by 
      lazy { init_rationale_title() }

  /**
   * The five reason_ properties follow the same pattern. A new entry needs both a property here
   * and an init_ function with the matching name, because the delegate calls that function
   * directly.
   */
  public val reason_disabled: StringResource by 
      lazy { init_reason_disabled() }

  public val reason_no_destination: StringResource by 
      lazy { init_reason_no_destination() }

  public val reason_self_forward_loop: StringResource by 
      lazy { init_reason_self_forward_loop() }

  public val reason_send_error: StringResource by 
      lazy { init_reason_send_error() }

  public val reason_sensitive: StringResource by 
      lazy { init_reason_sensitive() }

  public val recipient_invalid: StringResource by 
      lazy { init_recipient_invalid() }

  public val recipient_phone_label: StringResource by 
      lazy { init_recipient_phone_label() }

  public val safety_body: StringResource by 
      lazy { init_safety_body() }

  public val safety_title: StringResource by 
      lazy { init_safety_title() }

  public val save: StringResource by 
      lazy { init_save() }

  public val settings: StringResource by 
      lazy { init_settings() }

  public val source_incoming_sms: StringResource by 
      lazy { init_source_incoming_sms() }

  /**
   * The status_ entries sit between source_incoming_sms and support only because of name order,
   * and the code gives that placement no grouping meaning.
   */
  public val status_body: StringResource by 
      lazy { init_status_body() }

  public val status_failed: StringResource by 
      lazy { init_status_failed() }

  public val status_forwarded: StringResource by 
      lazy { init_status_forwarded() }

  public val status_skipped: StringResource by 
      lazy { init_status_skipped() }

  public val status_title: StringResource by 
      lazy { init_status_title() }

  public val support: StringResource by 
      lazy { init_support() }

  public val terms: StringResource by 
      lazy { init_terms() }

  public val terms_of_service: StringResource by 
      lazy { init_terms_of_service() }

  /**
   * theme_dark, theme_light and theme_system are independent handles, and nothing in this object
   * chooses among them.
   */
  public val theme_dark: StringResource by 
      lazy { init_theme_dark() }

  public val theme_light: StringResource by 
      lazy { init_theme_light() }

  public val theme_system: StringResource by 
      lazy { init_theme_system() }

  public val version: StringResource by 
      lazy { init_version() }

  public val warning_ack: StringResource by 
      lazy { init_warning_ack() }

  public val warning_body: StringResource by 
      lazy { init_warning_body() }

  public val warning_title: StringResource by 
      lazy { init_warning_title() }

  public val whatsapp_feature_request_message: StringResource by 
      lazy { init_whatsapp_feature_request_message() }

  public val whatsapp_support_message: StringResource by 
      lazy { init_whatsapp_support_message() }

  public val wizard_conditions_title: StringResource by 
      lazy { init_wizard_conditions_title() }

  public val wizard_recipient_title: StringResource by 
      lazy { init_wizard_recipient_title() }

  public val wizard_review_title: StringResource by 
      lazy { init_wizard_review_title() }

  /**
   * Like every other property, this one holds a handle rather than text; reading it builds the
   * handle at most once per object lifetime.
   */
  public val wizard_source_title: StringResource by 
      lazy { init_wizard_source_title() }
}
