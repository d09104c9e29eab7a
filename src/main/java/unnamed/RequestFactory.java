package unnamed;

public interface RequestFactory {
    RequestHandle createRequest(String str);
}
