// Library case moved out of ActivityCallback.java: appcompat's AppCompatActivity context-available
// listener (installs the delegate's view factory and restores its state). The real appcompat is used;
// this file is out of the build.
      default:
        // Installs the delegate's view factory and restores its state
        CompatActivity activit = activity;
        {
          CompatDelegate delegate = activit.getDelegate();
          CompatDelegateImpl delegateImpl = (CompatDelegateImpl) delegate;
          LayoutInflater inflater = LayoutInflater.from(delegateImpl.context);
          // A LayoutInflater accepts a factory only once and throws if one is set again, so the
          // delegate installs itself only when none is present.
          if (inflater.getFactory() == null) {
            inflater.setFactory2(delegateImpl);
          } else {
            inflater.getFactory2();
          }
          ((StateRegistry) activit.savedStateController.registry).consumeRestoredState("androidx:appcompat");
          // create() runs after the saved "androidx:appcompat" state has been consumed from the
          // registry.
          delegate.create();
        }
        break;
