/*
 * Hands out reusable slot objects and counts how many are in use, under a lock on the allocator
 * itself. allocate finds or creates a free slot in a growable array. release gives a slot back and
 * resumes the continuations it returns. Both adjust the optional countFlow after leaving the lock,
 * and subclasses supply the slot and array factories.
 */
package app.flow.internal

import la.Continuation

internal abstract class SlotAllocator {

    @JvmField
    var allocatedCount: Int = 0

    @JvmField
    var nextIndex: Int = 0

    @JvmField
    var slots: Array<FlowFilter?>? = null // should be accessed only under lock

    @JvmField
    var countFlow: SubscriptionCountState? = null

    abstract fun createSlot(): FlowFilter
    abstract fun createSlotArray(): Array<FlowFilter?>

    fun allocate(): FlowFilter {
        val slot: FlowFilter
        val subscriptionCount: SubscriptionCountState?

        synchronized(this) {
            // When every entry is taken the array doubles, so a full array of 2 becomes 4, and
            // existing slots keep their indices.
            val slots = this.slots.let {
                if (it == null) {
                    createSlotArray().also { created -> this.slots = created }
                } else if (allocatedCount >= it.size) {
                    it.copyOf(2 * it.size).also { grown -> this.slots = grown }
                } else {
                    it
                }
            }
            var index = nextIndex
            var candidate: FlowFilter
            // The scan is circular from nextIndex, filling null entries with new slots, until a
            // slot's matches accepts this allocator; nextIndex is left just past it, wrapping to
            // 0.
            do {
                candidate = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!candidate.matches(this))
            slot = candidate
            nextIndex = index
            allocatedCount++
            subscriptionCount = countFlow
        }

        // The count is changed outside the lock, using the countFlow that was read inside it.
        subscriptionCount?.addToCount(1)
        return slot
    }

    fun release(slot: FlowFilter) {
        var subscriptionCount: SubscriptionCountState?
        val steps: Array<Continuation<Unit>?>
        synchronized(this) {
            allocatedCount--
            subscriptionCount = countFlow
            // Releasing the last slot resets the scan start to 0.
            if(allocatedCount == 0) nextIndex = 0
            steps = slot.getSteps(this)
        }

        // Continuations are resumed outside the lock, and null entries are skipped.
        steps.forEach { it?.resumeWith(Result.success(Unit)) }
        subscriptionCount?.addToCount(-1)
    }
}
