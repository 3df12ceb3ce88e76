// Stand-in for the Zendesk Chat SDK's chat configuration, written from this app's callers only:
// ChatConfiguration.builder() with the with* calls they make, then build().
package zendesk.chat;

/**
 * Unlike the Zendesk SDK's ChatConfiguration, whose builder also offers settings such as
 * withAgentAvailabilityEnabled and withOfflineFormEnabled, this one keeps only the pre-chat form,
 * transcript and field-status settings. ChatEngine.describe reads them from package-private
 * fields.
 */
public final class ChatConfiguration {

    final boolean preChatFormEnabled;
    final boolean transcriptEnabled;
    final PreChatFormFieldStatus nameFieldStatus;
    final PreChatFormFieldStatus emailFieldStatus;
    final PreChatFormFieldStatus phoneFieldStatus;
    final PreChatFormFieldStatus departmentFieldStatus;

    private ChatConfiguration(Builder builder) {
        this.preChatFormEnabled = builder.preChatFormEnabled;
        this.transcriptEnabled = builder.transcriptEnabled;
        this.nameFieldStatus = builder.nameFieldStatus;
        this.emailFieldStatus = builder.emailFieldStatus;
        this.phoneFieldStatus = builder.phoneFieldStatus;
        this.departmentFieldStatus = builder.departmentFieldStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean preChatFormEnabled = true;
        private boolean transcriptEnabled = true;
        private PreChatFormFieldStatus nameFieldStatus = PreChatFormFieldStatus.HIDDEN;
        private PreChatFormFieldStatus emailFieldStatus = PreChatFormFieldStatus.HIDDEN;
        private PreChatFormFieldStatus phoneFieldStatus = PreChatFormFieldStatus.HIDDEN;
        private PreChatFormFieldStatus departmentFieldStatus = PreChatFormFieldStatus.HIDDEN;

        Builder() {
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            this.preChatFormEnabled = enabled;
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            this.transcriptEnabled = enabled;
            return this;
        }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            this.nameFieldStatus = status;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            this.emailFieldStatus = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            this.phoneFieldStatus = status;
            return this;
        }

        public Builder withDepartmentFieldStatus(PreChatFormFieldStatus status) {
            this.departmentFieldStatus = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
