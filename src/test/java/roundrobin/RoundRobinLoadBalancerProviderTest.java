package roundrobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.grpc.LoadBalancerRegistry;

import java.util.Collections;

import org.junit.Test;

public class RoundRobinLoadBalancerProviderTest {

    @Test
    public void registersAsRoundRobinWithPriorityFive() {
        RoundRobinLoadBalancerProvider provider = new RoundRobinLoadBalancerProvider();
        LoadBalancerRegistry registry = new LoadBalancerRegistry();
        registry.register(provider);

        assertSame(provider, registry.getProvider("round_robin"));
        assertEquals(5, provider.getPriority());
        assertEquals("no service config",
                provider.parseLoadBalancingPolicyConfig(Collections.emptyMap()).getConfig());
    }
}
