package actions;

import dev.trei.priviria.domain.KeywordMode;
import dev.trei.priviria.domain.OtpMode;
import dev.trei.priviria.domain.SimSlot;
import dev.trei.priviria.domain.SmtpSecurity;
import dev.trei.priviria.domain.SourceType;
import dev.trei.priviria.domain.WebhookPreset;
import dev.trei.priviria.domain.Weekday;
import kotlin.jvm.functions.Function0;

/**
 * The merged `() -> KSerializer` lambda behind the lazy serializers of the serializable enums; kind
 * picks the enum.
 */
public final class SerializerFactory implements Function0 {
    private final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return KeywordMode.createSerializer();
            case 2:
                return OtpMode.createSerializer();
            case 3:
                return SimSlot.createSerializer();
            case 4:
                return SmtpSecurity.createSerializer();
            case 5:
                return SourceType.createSerializer();
            case 6:
                return WebhookPreset.createSerializer();
            default:
                return Weekday.createSerializer();
        }
    }
}
