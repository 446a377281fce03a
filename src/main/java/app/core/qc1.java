package app.core;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"Llc/qc1;",
        "Llc/kc1;", "a", "kotlin-stdlib"}, k = 1, mv = {1, 4, 1})
public interface qc1 extends kc1 {
    @Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"lc/qc1$a",
            "Llc/kc1;", "kotlin-stdlib"}, k = 1, mv = {1, 4, 1})
    interface a extends kc1 {
    }
}
