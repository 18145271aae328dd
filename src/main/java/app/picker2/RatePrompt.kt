package app.picker2

/** Whether the rate prompt was shown in this run of the app (RatePromptTask shows it at most once). */
object RatePrompt {
    var shown = false
}
