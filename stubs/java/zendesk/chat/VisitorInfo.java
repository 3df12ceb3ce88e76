// Stand-in for the Zendesk Chat SDK's visitor data, written from this app's callers only:
// VisitorInfo.builder().withName/withEmail/withPhoneNumber(...).build().
package zendesk.chat;

/**
 * Unlike the Zendesk SDK's VisitorInfo, which has public getName, getEmail and getPhoneNumber,
 * this one lets only code in zendesk.chat read its values.
 */
public final class VisitorInfo {

    private final String name;
    private final String email;
    private final String phoneNumber;

    private VisitorInfo(Builder builder) {
        this.name = builder.name;
        this.email = builder.email;
        this.phoneNumber = builder.phoneNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    String name() {
        return name;
    }

    String email() {
        return email;
    }

    String phoneNumber() {
        return phoneNumber;
    }

    public static final class Builder {
        private String name;
        private String email;
        private String phoneNumber;

        Builder() {
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
